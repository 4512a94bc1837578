/*
 * Covers the Settings screen and sign-in against the inherited in-process server. The Settings
 * tests type into the fields and check what PreferenceRepository holds after save or cancel. The
 * sign-in tests move from local checks to server answers to role and plan checks. The tap test
 * drives time through ShadowSystemClock. Each test starts the app with launch, optionally for a
 * role, before touching any view.
 */
package org.telmerel.gdt4

import android.view.MotionEvent
import android.widget.AutoCompleteTextView
import android.widget.RadioButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import org.telmerel.gdt4.data.model.ItemField
import org.telmerel.gdt4.data.model.Role
import org.telmerel.gdt4.data.repository.PreferenceRepository
import stubs.ApiServer
import java.time.Duration

class SignInTest : AppTest() {
    /**
     * A getter, so each read builds a repository on the current activity; after the activity is
     * recreated, it reads through the new one.
     */
    private val prefs get() = PreferenceRepository(activity)

    @Test
    fun settingsSaveStoresTheValuesAndShowsThemAgain() {
        launch()
        shadowOf(activity).clickMenuItem(R.id.action_settings)
        idle()
        // Padding and no trailing slash: save is expected to trim the URL and end it with a slash.
        type(R.id.edittext_url, " https://127.0.0.1:9/api ")
        type(R.id.edittext_timeout, "45")
        view<RadioButton>(R.id.radiobutton_verify).isChecked = true
        val dropdown = view<AutoCompleteTextView>(R.id.autocomplete_field_displayed_as_item)
        // Calls the dropdown's item listener directly with position 3 rather than opening the
        // popup; that position is expected to select ItemField.AssistanceSubSubType.
        dropdown.onItemClickListener.onItemClick(null, null, 3, 3L)
        click(R.id.button_save)

        assertEquals(R.id.signInFragment, destination())
        assertEquals("https://127.0.0.1:9/api/", prefs.getApiServerUrl())
        assertEquals(45L, prefs.getApiConnectTimeout())
        assertEquals(Role.Verify, prefs.getSelectedRole())
        assertEquals(ItemField.AssistanceSubSubType, prefs.getFieldDisplayedAsItem())

        shadowOf(activity).clickMenuItem(R.id.action_settings)
        idle()
        assertEquals("https://127.0.0.1:9/api/", text(R.id.edittext_url))
        assertTrue(view<RadioButton>(R.id.radiobutton_verify).isChecked)
        assertEquals("Assistance Sub Sub Type", text(R.id.autocomplete_field_displayed_as_item))
    }

    @Test
    fun settingsRefusesABadUrlOrTimeoutAndCancelStoresNothing() {
        launch()
        shadowOf(activity).clickMenuItem(R.id.action_settings)
        idle()
        type(R.id.edittext_url, "not a url")
        click(R.id.button_save)
        // The error quotes the URL with the slash already appended, so the slash is added before
        // the URL is checked.
        assertEquals("Invalid URL: not a url/", text(R.id.textview_error))
        type(R.id.edittext_url, "https://127.0.0.1:9/api/")
        // Zero and a non-number both fail the same timeout check, and the screen stays on
        // Settings.
        type(R.id.edittext_timeout, "0")
        click(R.id.button_save)
        assertEquals("The timeout must be a number of seconds above 0.", text(R.id.textview_error))
        type(R.id.edittext_timeout, "abc")
        click(R.id.button_save)
        assertEquals("The timeout must be a number of seconds above 0.", text(R.id.textview_error))
        assertEquals(R.id.settingsFragment, destination())

        // Cancel after the refused saves stores nothing: the URL stays the test server's and the
        // timeout stays at 10 seconds.
        click(R.id.button_cancel)
        assertEquals(R.id.signInFragment, destination())
        assertEquals(server.url, prefs.getApiServerUrl())
        assertEquals(10L, prefs.getApiConnectTimeout())
    }

    @Test
    fun signInStoresTheSessionAndThePickedPlanOpensLookup() {
        launch(Role.Admit)
        signIn("admission@telmerel.example", "Admit#2026", "Individual cash, open")

        waitUntil { destination() == R.id.lookupFragment }
        assertTrue(prefs.isSignedIn())
        assertEquals("Adil Gate", prefs.getSignedInUserFullName())
        assertEquals("Individual cash, open", prefs.getSelectedManifestName())
        assertEquals(ItemField.ModalityName, prefs.getFieldDisplayedAsItem())
        // A local function rather than a value, so after the recreation below it reads the new
        // activity's toolbar.
        fun menu() = activity.findViewById<com.google.android.material.appbar.MaterialToolbar>(R.id.toolbar).menu
        assertTrue(menu().findItem(R.id.action_reports).isVisible && menu().findItem(R.id.action_sign_out).isVisible)
        // The screen turns: the activity is made again, on the same screen, with the same menu
        activity = main.recreate().get()
        idle()
        assertEquals(R.id.lookupFragment, destination())
        assertTrue(menu().findItem(R.id.action_reports).isVisible && menu().findItem(R.id.action_sign_out).isVisible)
    }

    @Test
    fun signInChecksLocallyThenTheServerAndTheRole() {
        launch(Role.Verify)
        // The bad email is reported before the empty password. These local errors never reach the
        // server, as the request count of zero shows.
        signIn("not-an-email", "")
        assertEquals("Invalid email: not-an-email", text(R.id.textview_error))
        signIn("verification@telmerel.example", " ")
        assertEquals("The password must not be blank.", text(R.id.textview_error))
        assertEquals(0, server.requestCount())

        // A wrong password does reach the server, which answers 400. The error text then starts
        // with that status code and carries the server's message.
        signIn("verification@telmerel.example", "wrong")
        waitUntil { text(R.id.textview_error).startsWith("400") }
        assertTrue(text(R.id.textview_error).contains("The user name or password is incorrect."))

        // The credentials are valid but belong to an account without the Verify role: the server
        // accepts them, and the app refuses the role and keeps no session.
        signIn("collection@telmerel.example", "Collect#2026")
        waitUntil { text(R.id.textview_error) == "You do not have the Verify role." }
        assertFalse(prefs.isSignedIn())
    }

    @Test
    fun aServerWhoseCertificateIsNotTrustedIsRefused() {
        // A new ApiServer builds a new certificate, which the device is not expected to trust. The
        // TLS handshake therefore fails and the server records no request.
        server.shutdown()
        server = ApiServer().start()
        launch(Role.Admit)
        signIn("admission@telmerel.example", "Admit#2026")
        waitUntil { text(R.id.textview_error).isNotEmpty() }
        assertEquals(0, server.requestCount())
        assertFalse(prefs.isSignedIn())
    }

    @Test
    fun aSuspendedOrCollectionBiometricPlanIsRefused() {
        launch()
        signIn("admin@telmerel.example", "Admin#2026", "Winter blankets")
        assertEquals("This plan is suspended since its end date.", text(R.id.textview_error))
        assertEquals(R.id.signInFragment, destination())

        // After the refusal, sign-in is started again and another plan is picked from the list. It
        // is refused too, and no dialog stays open.
        click(R.id.button_sign_in)
        pick("Biometric collection pilot")
        assertEquals("This plan needs biometrics at collection, which this app does not support.", text(R.id.textview_error))
        assertEquals(R.id.signInFragment, destination())
        assertNull(latestDialog())
    }

    @Test
    fun noOngoingPlanGivesTheToast() {
        // list returns the server's own parsed objects, so this edit changes what the Manifests
        // call answers. Every plan now reads Closed, the server's status filter returns none, and
        // the app finds no ongoing plan.
        server.list("manifests").forEach { it.addProperty("ManifestStatus", "Closed") }
        launch()
        signIn("admin@telmerel.example", "Admin#2026")
        waitUntil { ShadowToast.getTextOfLatestToast() == "There is no ongoing distribution plan." }
        assertNull(latestDialog())
    }

    @Test
    fun fiveTapsOnTheTitleWithinThreeSecondsShowTheApiVersion() {
        launch()
        val title = view<android.view.View>(R.id.textview_title_sign_in)
        // Only ACTION_DOWN events are sent, all with zero times, so the test relies on the app
        // timing the taps with the system clock advanced below.
        fun tap() = title.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        // Four taps, then the clock moves just past three seconds. The fifth tap falls outside the
        // window, so no version request is sent.
        repeat(4) { tap() }
        ShadowSystemClock.advanceBy(Duration.ofMillis(3001))
        tap()
        idle()
        assertEquals(0, server.requestCount())

        // Further taps inside a fresh window are expected to fetch the API version from the server
        // and show it as a toast.
        repeat(3) { tap() }
        waitUntil { ShadowToast.getTextOfLatestToast() == "GDT API 4.2.0" }
    }
}
