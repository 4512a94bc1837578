/*
 * End-to-end tests of the Admit, Verify and Deliver roles, the reports, sign-out and sign-out
 * after inactivity. Each test signs in as an admin with a chosen role, plan and item field.
 * Searches, taps and menu clicks go through the views. Outcomes are read back from the screen,
 * from toasts and from the server's stored records, and the waits cover answers that arrive from
 * the network.
 */
package org.telmerel.gdt4

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.telmerel.gdt4.data.model.Individual
import org.telmerel.gdt4.data.model.ItemField
import org.telmerel.gdt4.data.model.Role
import org.telmerel.gdt4.data.repository.PreferenceRepository
import org.telmerel.gdt4.ui.util.IndividualAdapter

class DistributeTest : AppTest() {
    private fun start(role: Role, plan: String, field: ItemField = ItemField.ModalityName) {
        launch(role, field)
        signIn("admin@telmerel.example", "Admin#2026", plan)
        waitUntil { destination() == R.id.lookupFragment }
    }

    /** The rows of the collectors list dialog, laid out as on the screen. */
    private fun collectorRows(): List<View> {
        // The recycler is measured and laid out by hand at 800 × 800 px, so it creates holders for
        // the rows that fit. A position outside that area has no holder, and the !! then fails.
        val recycler = find(latestDialog()!!.window!!.decorView, RecyclerView::class.java)!!
        val size = View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY)
        recycler.measure(size, size)
        recycler.layout(0, 0, 800, 800)
        return (0 until recycler.adapter!!.itemCount).map { recycler.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    @Test
    fun lookupShowsTheSessionAndSearchOutcomes() {
        start(Role.Admit, "Household food, March")
        assertEquals(
            listOf(listOf("Plan", "Household food, March"), listOf("Target", "Household"), listOf("Type", "Standard"),
                listOf("User", "Ada Admin"), listOf("Role", "Admit"), listOf("Collection", "Single")),
            rows(R.id.tablelayout_signed_in_details))
        val requests = server.requestCount()
        // A blank reference id must send no request at all.
        search("  ")
        assertEquals(requests, server.requestCount())
        search("HH-9999")
        // An unknown id and a duplicated id each keep the user on Lookup with their own error; a
        // unique id opens the role's screen.
        waitUntil { text(R.id.textview_error) == "No beneficiary has this reference ID." }
        search("HH-2000")
        waitUntil { text(R.id.textview_error) == "Several beneficiaries have this reference ID." }
        search("HH-1001")
        waitUntil { destination() == R.id.admitFragment }
    }

    @Test
    fun admitMovesTheStatusAndSearchesAgain() {
        start(Role.Admit, "Household food, March")
        search("HH-1001")
        waitUntil { destination() == R.id.admitFragment }
        // Row 1 of the detail table is the status, both before and after admitting.
        assertEquals(listOf("Status", "Pending Distribution"), rows(R.id.tablelayout_beneficiary_detail)[1])
        assertEquals("", text(R.id.textview_error))

        click(R.id.button_admit)
        waitUntil { ShadowToast.getTextOfLatestToast() == "Beneficiary admitted" }
        assertEquals("Admitted", population("HH-1001").get("Status").asString)
        assertEquals(listOf("Status", "Admitted"), rows(R.id.tablelayout_beneficiary_detail)[1])
    }

    @Test
    fun admitShowsTheVerifiedIndividualAndRefusesByStatus() {
        start(Role.Admit, "Household food, March")
        search("HH-1003")
        waitUntil { destination() == R.id.admitFragment }
        assertEquals("Yusuf Karim", text(R.id.textview_full_name))
        // An already verified beneficiary still opens Admit, with the refusal shown as an error.
        assertEquals("The beneficiary is already verified.", text(R.id.textview_error))
    }

    @Test
    fun verifyByAPickedCollectorOfAgeMovesTheStatus() {
        start(Role.Verify, "Individual cash, open")
        search("IND-2001")
        // The collectors dialog opens after the navigation, so the test waits for both.
        waitUntil { destination() == R.id.verifyFragment && latestDialog() != null }
        val row = collectorRows().single()
        assertEquals("Maya Khalil", row.findViewById<TextView>(R.id.textview_full_name).text.toString())
        // Selecting the row and then pressing OK confirms that collector.
        row.performClick()
        idle()
        (latestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        waitUntil { ShadowToast.getTextOfLatestToast() == "Beneficiary verified" }
        assertEquals("Maya Khalil", text(R.id.textview_full_name))
        assertEquals("Verified", population("IND-2001").get("Status").asString)
        assertEquals("I-2001A", population("IND-2001").get("VerifiedIndividualId").asString)
    }

    @Test
    fun verifyOfAReceptionGroupOffersItsFocalPointAlone() {
        start(Role.Verify, "Reception group kits")
        search("RG-3001")
        waitUntil { destination() == R.id.verifyFragment && latestDialog() != null }
        // single() fails if any other member is offered besides the focal point.
        assertEquals("Farah Point", collectorRows().single().findViewById<TextView>(R.id.textview_full_name).text.toString())
    }

    @Test
    fun aCollectorRowBoundAgainWithoutAPhotoShowsNone() {
        // Borrows a real photo string from the server data, so the first bind has an image to
        // decode.
        val photo = server.list("individuals").first { it.has("Photo") && !it.get("Photo").isJsonNull }.get("Photo").asString
        val adapter = IndividualAdapter(launch(), listOf(Individual("I-1", "With Photo", "BIO-1", photo, 30), Individual("I-2", "No Photo", "BIO-2", null, 30)))
        // The adapter is used directly, outside any dialog, with a plain FrameLayout as the
        // parent.
        val row = adapter.createViewHolder(FrameLayout(activity), 0)
        adapter.bindViewHolder(row, 0)
        assertNotNull(row.itemView.findViewById<ImageView>(R.id.imageview_photo).drawable)
        // Rebinding the same holder to an individual without a photo must clear the image the
        // previous bind left.
        adapter.bindViewHolder(row, 1)
        assertNull(row.itemView.findViewById<ImageView>(R.id.imageview_photo).drawable)
    }

    @Test
    fun deliverNeedsTheCommentThenSendsRecordsAndComment() {
        // This item field decides which value fills the Item column checked below.
        start(Role.Deliver, "Household food, March", ItemField.AssistanceSubSubType)
        search("HH-1003")
        waitUntil { destination() == R.id.deliverFragment }
        assertEquals(listOf(listOf("Status", "Item", "Quantity"), listOf("Pending", "Rice", "40"), listOf("Pending", "Vegetable oil", "5")),
            rows(R.id.tablelayout_distribution_record))

        // The first tap, without a comment, is rejected with a toast.
        click(R.id.button_deliver)
        assertEquals("A comment is mandatory.", ShadowToast.getTextOfLatestToast())
        type(R.id.edittext_collection_comment, "Collected by the head of household")
        click(R.id.button_deliver)
        waitUntil { ShadowToast.getTextOfLatestToast() == "Beneficiary served" }
        assertEquals("Collected", population("HH-1003").get("Status").asString)
        assertEquals("Collected by the head of household", population("HH-1003").get("CollectionComments").asString)
        // Row 0 is the header, so row 1 is the first record, now marked done.
        assertEquals(listOf("Done ✓", "Rice", "40"), rows(R.id.tablelayout_distribution_record)[1])
    }

    @Test
    fun reportsShowThePlansStatisticsAndRefresh() {
        start(Role.Deliver, "Household food, March")
        shadowOf(activity).clickMenuItem(R.id.action_reports)
        waitUntil { destination() == R.id.reportFragment && text(R.id.textview_summary).isNotEmpty() }
        assertEquals("Household food, March", text(R.id.textview_plan))
        // 3 of 11 is 27.3 %, shown as 27; the daily rows give 1/11 = 9.1 % and 2/11 = 18.2 %,
        // shown as 9 and 18.
        assertEquals("3 of 11 served (27 %)", text(R.id.textview_summary))
        assertEquals(27, view<ProgressBar>(R.id.progressbar_stats).progress)
        assertEquals(listOf(listOf("Date", "Served", "Percent"), listOf("02 Mar", "1", "9 %"), listOf("03 Mar", "2", "18 %")),
            rows(R.id.tablelayout_report_detail))

        val requests = server.requestCount()
        // On the report screen this id belongs to the refresh button; one tap must send exactly
        // one request.
        click(R.id.button_admit)
        waitUntil { server.requestCount() == requests + 1 }
        click(R.id.button_close)
        assertEquals(R.id.lookupFragment, destination())
    }

    @Test
    fun aPlanWithoutStatisticsShowsItsError() {
        start(Role.Deliver, "Individual cash, open")
        shadowOf(activity).clickMenuItem(R.id.action_reports)
        waitUntil { text(R.id.textview_error) == "This plan has no statistics yet." }
    }

    @Test
    fun signOutClearsTheSessionButKeepsTheEmail() {
        start(Role.Deliver, "Household food, March")
        shadowOf(activity).clickMenuItem(R.id.action_sign_out)
        idle()
        assertEquals(R.id.signInFragment, destination())
        val prefs = PreferenceRepository(activity)
        assertFalse(prefs.isSignedIn())
        // The email stays in preferences and refills the sign-in field.
        assertEquals("admin@telmerel.example", prefs.getSignedInUserEmail())
        assertEquals("admin@telmerel.example", text(R.id.edittext_email))
        val menu = activity.findViewById<MaterialToolbar>(R.id.toolbar).menu
        assertEquals(listOf("Settings"), (0 until menu.size()).map { menu.getItem(it) }.filter { it.isVisible }.map { it.title.toString() })
    }

    @Test
    fun autoSignOutWarnsInTheLastThirtySecondsAndStayOnRestarts() {
        start(Role.Deliver, "Household food, March")
        val looper = shadowOf(android.os.Looper.getMainLooper())
        // There is no warning at 14 min but there is one by 14 min 45 s. With a 30 s warning,
        // sign-out is therefore due between 14 min 30 s and 15 min 15 s of inactivity.
        looper.idleFor(Duration.ofMinutes(14))
        assertNull(latestDialog())
        looper.idleFor(Duration.ofSeconds(45))
        val warning = latestDialog() as AlertDialog
        assertTrue(warning.findViewById<TextView>(android.R.id.message)!!.text.startsWith("No activity: signing out in "))
        // The negative button keeps the user signed in and restarts the inactivity period.
        warning.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        // 14 min 20 s after that tap there is still no warning and the screen is unchanged, so the
        // period started again at the tap.
        looper.idleFor(Duration.ofMinutes(14).plusSeconds(20))
        assertNull(latestDialog())
        assertEquals(R.id.lookupFragment, destination())
        // 45 s later, 15 min 5 s after the restart, the sign-out has happened.
        looper.idleFor(Duration.ofSeconds(45))
        assertEquals(R.id.signInFragment, destination())
        assertFalse(PreferenceRepository(activity).isSignedIn())
    }
}
