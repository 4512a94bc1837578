/*
 * Starts MainActivity under HostTestRunner and checks the first screen: the sign-in title and
 * version label, and Settings as the only visible toolbar item. It also checks logging to a single
 * date-named file under the logs folder of the external files directory, whose first line marks
 * the session start.
 */
package org.telmerel.gdt4

import android.widget.TextView
import com.google.android.material.appbar.MaterialToolbar
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.telmerel.gdt4.ui.view.MainActivity

@RunWith(HostTestRunner::class)
class StartTest {
    @Test
    fun startShowsSignInWithSettingsMenuAndLogsToDatedFile() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        assertEquals("Sign in", activity.findViewById<TextView>(R.id.textview_title_sign_in).text.toString())
        assertEquals("Version 3.5", activity.findViewById<TextView>(R.id.textview_version).text.toString())
        val menu = activity.findViewById<MaterialToolbar>(R.id.toolbar).menu
        assertEquals(listOf("Settings"), (0 until menu.size()).map { menu.getItem(it) }.filter { it.isVisible }.map { it.title.toString() })

        // listFiles gives null when the folder is missing, which the double bang turns into a
        // failure; single also fails when more than one log file exists.
        val logs = File(activity.getExternalFilesDir(null), "logs").listFiles()!!
        assertTrue(logs.single().name.matches(Regex("""\d{4}-\d{2}-\d{2}\.log""")))
        assertTrue(logs.single().readLines().first().endsWith("Started Session ------------------------------------"))
    }
}
