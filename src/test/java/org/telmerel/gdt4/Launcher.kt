/*
 * Boots MainActivity through Robolectric under HostTestRunner and prints what the first screen
 * shows, asserting nothing. It walks the view tree under the navigation host depth first, then
 * prints the titles of the toolbar's visible menu items on one line.
 */
package org.telmerel.gdt4

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textfield.TextInputLayout
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.telmerel.gdt4.ui.view.MainActivity

/**
 * Starts App and MainActivity in Robolectric, the app's host here, and prints what the first
 * screen shows (README: mvn -q test -Dtest=Launcher).
 */
@RunWith(HostTestRunner::class)
class Launcher {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        print(activity.findViewById(R.id.nav_host_fragment))
        val menu = activity.findViewById<MaterialToolbar>(R.id.toolbar).menu
        println("menu: " + (0 until menu.size()).map { menu.getItem(it) }.filter { it.isVisible }.joinToString { it.title })
    }

    private fun print(view: View) {
        // A view that is not VISIBLE, whether invisible or gone, ends the walk there, so nothing
        // inside it is printed even when its children are visible themselves.
        if (view.visibility != View.VISIBLE) return
        when (view) {
            is TextInputLayout -> println("field: ${view.hint}")
            is TextView -> if (view.text.isNotEmpty()) println("${view.javaClass.simpleName}: ${view.text}")
        }
        if (view is ViewGroup) (0 until view.childCount).forEach { print(view.getChildAt(it)) }
    }
}
