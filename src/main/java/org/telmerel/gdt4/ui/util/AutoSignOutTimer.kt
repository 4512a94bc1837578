/*
 * Runs a fifteen-minute countdown that ticks each second; callers restart it with reset and halt
 * it with stop. In the last thirty seconds each tick shows a non-cancelable dialog with the
 * seconds left, and its button restarts the countdown. When time runs out, the dialog is hidden
 * and navigation goes to the sign-in screen.
 */
package org.telmerel.gdt4.ui.util

import android.app.Activity
import android.content.Context
import android.os.CountDownTimer
import androidx.appcompat.app.AlertDialog
import androidx.navigation.Navigation
import org.telmerel.gdt4.R
import timber.log.Timber

class AutoSignOutTimer(context: Context) {
    private val alert: AlertDialog = with(AlertDialog.Builder(context)) {
        setCancelable(false)
        setNegativeButton(R.string.sign_out_stay_on) { dialog, _ ->
            reset()
            dialog.dismiss()
        }
        create()
    }
    private val timer: CountDownTimer = object : CountDownTimer(15 * 60 * 1000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            if (millisUntilFinished <= 30 * 1000) {
                alert.setMessage(
                    context.getString(R.string.sign_out_count_down, millisUntilFinished / 1000)
                )
                alert.show()
                Timber.d("Remaining: ${millisUntilFinished / 1000}")
            }
        }

        override fun onFinish() {
            stop()
            alert.hide()
            // The context must be an Activity that hosts nav_host_fragment, or this cast fails.
            Navigation.findNavController(context as Activity, R.id.nav_host_fragment)
                .navigate(R.id.signInFragment)
        }
    }
    private var isTicking = false

    fun reset(){
        if (isTicking) timer.cancel()
        timer.start()
        isTicking = true
    }

    fun stop() {
        timer.cancel()
        isTicking = false
    }
}
