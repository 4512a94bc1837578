/*
 * Shows a Material dialog from title and message string resources whose OK button runs okAction,
 * while Cancel or a back-press or outside-tap cancel runs cancelAction when one is given.
 */
package org.telmerel.gdt4.ui.util

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.telmerel.gdt4.R

fun Fragment.showOKCancelDialog(
    @StringRes title: Int,
    @StringRes message: Int,
    okAction: () -> Unit,
    cancelAction: (() -> Unit)? = null
) {
    MaterialAlertDialogBuilder(requireContext())
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(R.string.action_ok) { _,_ -> okAction() }
        .setNegativeButton(R.string.action_cancel) { _,_ -> cancelAction?.invoke() }
        .setOnCancelListener { cancelAction?.invoke() }
        .show()
}
