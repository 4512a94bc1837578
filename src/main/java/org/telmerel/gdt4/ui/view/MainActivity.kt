/*
 * Hosts the navigation graph, keeps the toolbar menu in step with the current screen and runs an
 * automatic sign-out timer. One destination listener sets the visible menu items, then stops,
 * leaves or restarts the timer, and clears the stored session on reaching sign-in. Touches restart
 * the timer while signed in. The menu items navigate to reports, settings or sign-in, which fires
 * that same listener.
 */
package org.telmerel.gdt4.ui.view

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import org.telmerel.gdt4.R
import org.telmerel.gdt4.data.repository.PreferenceRepository
import org.telmerel.gdt4.databinding.ActivityMainBinding
import org.telmerel.gdt4.ui.util.AutoSignOutTimer
import timber.log.Timber

class MainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding
    private lateinit var preferenceRepository: PreferenceRepository
    private lateinit var timer: AutoSignOutTimer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        // Clearing the title leaves the toolbar with no text title on any screen.
        supportActionBar?.title = null
        preferenceRepository = PreferenceRepository(this)
        timer = AutoSignOutTimer(this)
        // This runs last because the listener uses preferenceRepository and timer, and it may fire
        // at once for the current destination.
        setNavigationChangedListener()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only the lift of a finger counts, so one tap or swipe restarts the timer once and not
        // for every move event.
        if (ev.action == MotionEvent.ACTION_UP) {
            if (preferenceRepository.isSignedIn()) {
                timer.reset()
            }
        }
        // The event is always passed on, so the timer never swallows a touch.
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Start with the items of the current screen: the destination listener below may have run
     * before the menu existed, as when the activity is made again. The listener sets them again on
     * every navigation.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_main, menu)
        (menu as MenuBuilder).setOptionalIconsVisible(true)

        showMenuItems(Navigation.findNavController(this, R.id.nav_host_fragment).currentDestination?.id)

        return true
    }

    /**
     * Sign-in shows Settings only. Settings hides every item, so it cannot be opened again on top
     * of itself. Every other screen shows all items.
     */
    private fun showMenuItems(destination: Int?) {
        // This is worked out from the screen alone and not from the stored session.
        val signedIn = destination != R.id.signInFragment && destination != R.id.settingsFragment
        binding.toolbar.menu.findItem(R.id.action_sign_out)?.isVisible = signedIn
        binding.toolbar.menu.findItem(R.id.action_settings)?.isVisible = destination != R.id.settingsFragment
        binding.toolbar.menu.findItem(R.id.action_reports)?.isVisible = signedIn
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_reports -> {
                Navigation.findNavController(this, R.id.nav_host_fragment).navigate(R.id.reportFragment)
            }
            R.id.action_settings -> {
                Navigation.findNavController(this, R.id.nav_host_fragment).navigate(R.id.settingsFragment)
            }
            R.id.action_sign_out -> {
                // Signing out is only this navigation; the destination listener clears the session
                // and stops the timer.
                Navigation.findNavController(this, R.id.nav_host_fragment).navigate(R.id.signInFragment)
            }
            else -> super.onOptionsItemSelected(item)
        }
        // Returning true even for unknown items drops the result of the superclass call.
        return true
    }

    private fun setNavigationChangedListener() {
        val navHostFragment = supportFragmentManager.findFragmentById(
            R.id.nav_host_fragment
        ) as NavHostFragment
        val navController = navHostFragment.findNavController()

        navController.addOnDestinationChangedListener { controller, destination, arguments ->
            Timber.d("Navigated from ${controller.previousBackStackEntry?.destination?.displayName} to ${destination.displayName}")
            showMenuItems(destination.id)
            // Settings leaves the timer as it was: still stopped after coming from sign-in, still
            // counting after coming from a signed-in screen.
            when (destination.id) {
                R.id.signInFragment -> {
                    preferenceRepository.clearSession()
                    timer.stop()
                }
                R.id.settingsFragment -> {}
                else -> timer.reset()
            }
        }
    }
}
