/*
 * Before each test the server starts and its certificate goes into a temporary PKCS12 file that
 * becomes the JVM's default trust store; after each test the server shuts down. A test calls
 * launch first, which stores the server's URL in preferences and only then builds the activity.
 * The other helpers drive the views and advance the paused main looper. Network answers arrive on
 * other threads, so waitUntil alternates looper time with real sleeps until a condition holds.
 */
package org.telmerel.gdt4

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.Navigation
import java.io.File
import java.security.KeyStore
import java.time.Duration
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.telmerel.gdt4.data.model.ItemField
import org.telmerel.gdt4.data.model.Role
import org.telmerel.gdt4.data.repository.PreferenceRepository
import org.telmerel.gdt4.ui.view.MainActivity
import stubs.ApiServer

/**
 * Runs MainActivity against the API server's stand-in, started afresh from its data file for each
 * test, and reached by the URL stored in Settings.
 */
@RunWith(HostTestRunner::class)
abstract class AppTest {
    lateinit var server: ApiServer
    lateinit var main: ActivityController<MainActivity>
    lateinit var activity: MainActivity

    @Before
    fun startServer() {
        server = ApiServer().start()
        // The host trusts the server's certificate, as a device trusts one its owner installed
        val store = File.createTempFile("trusted", ".p12").apply { deleteOnExit() }
        // The store holds only this one certificate, under the alias "api", protected by the
        // password set in the properties below.
        store.outputStream().use { out ->
            KeyStore.getInstance("PKCS12").apply { load(null); setCertificateEntry("api", server.certificate.certificate) }
                .store(out, "trusted".toCharArray())
        }
        System.setProperty("javax.net.ssl.trustStore", store.path)
        System.setProperty("javax.net.ssl.trustStorePassword", "trusted")
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
    }

    @After
    fun stopServer() {
        server.shutdown()
    }

    fun launch(role: Role = Role.Deliver, field: ItemField = ItemField.ModalityName): MainActivity {
        // Settings are written before the activity is built, so it reads the server URL, the role
        // and the item field when it is created.
        PreferenceRepository(RuntimeEnvironment.getApplication()).saveSettings(server.url, 10, role, field)
        // setup() takes the activity through create, start and resume, so its views exist when
        // launch returns.
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = main.get()
        return activity
    }

    /** Signs in and picks the plan from the dialog, as a user does. */
    fun signIn(email: String, password: String, plan: String? = null) {
        type(R.id.edittext_email, email)
        type(R.id.edittext_password, password)
        click(R.id.button_sign_in)
        if (plan != null) pick(plan)
    }

    /** Checks the row with this text in the latest list dialog and presses OK. */
    fun pick(row: String) {
        // The dialog may open only after a network answer, hence the wait before reading it.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val list = find(dialog.window!!.decorView, ListView::class.java)!!
        // first() throws when no row has this text, which fails the test.
        list.setItemChecked((0 until list.count).first { list.getItemAtPosition(it) == row }, true)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
    }

    /**
     * Advances the paused main looper by 50 ms, running every task that falls due within that
     * time.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /** Lets the main looper run, as the network answers, until the condition holds. */
    fun waitUntil(condition: () -> Boolean) {
        // At most 400 rounds: 400 × 50 ms gives 20 s of looper time, and the 25 ms sleeps add at
        // least 10 s of real time for other threads.
        repeat(400) {
            idle()
            if (condition()) return
            Thread.sleep(25)
        }
        fail("condition not met")
    }

    fun <T : View> view(id: Int): T = activity.findViewById(id)

    fun text(id: Int) = view<TextView>(id).text.toString()

    fun type(id: Int, text: String) = view<EditText>(id).setText(text)

    fun click(id: Int) {
        view<View>(id).performClick()
        idle()
    }

    /** Types the reference id and taps the search icon at the field's end. */
    fun search(referenceId: String) {
        type(R.id.edittext_reference_id, referenceId)
        activity.findViewById<View>(com.google.android.material.R.id.text_input_end_icon).performClick()
        idle()
    }

    /**
     * Rows with no cells are dropped; every cell must be a TextView, or the cast fails.
     */
    fun rows(id: Int): List<List<String>> = view<TableLayout>(id).let { table ->
        (0 until table.childCount).map { table.getChildAt(it) as TableRow }.filter { it.childCount > 0 }
            .map { row -> (0 until row.childCount).map { (row.getChildAt(it) as TextView).text.toString() } }
    }

    fun population(referenceId: String) = server.list("populations").first { it.get("ReferenceID").asString == referenceId }

    fun destination() = Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination!!.id

    /**
     * Returns null also when the latest dialog has been dismissed, not just when no dialog was
     * shown.
     */
    fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /**
     * A depth-first search: it returns the root itself when it matches, otherwise the first match
     * among the children in order.
     */
    fun <T : View> find(root: View, type: Class<T>): T? = when {
        type.isInstance(root) -> type.cast(root)
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), type) }
        else -> null
    }
}
