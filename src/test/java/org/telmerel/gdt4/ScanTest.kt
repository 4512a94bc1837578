/*
 * Drives the barcode scan from the lookup screen, after signing in with the Admit role and waiting
 * for that screen. One test feeds a camera frame through CameraStandIn and expects the scanned
 * reference to open the admit screen. The other denies the camera permission, then sets the
 * rationale flag to check the explanation dialog. answerPermission must follow a click that asked
 * for the permission.
 */
package org.telmerel.gdt4

import android.Manifest
import android.content.pm.PackageManager
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.telmerel.gdt4.data.model.Role
import stubs.CameraStandIn

class ScanTest : AppTest() {
    /**
     * Answers the permission request the activity made last, reusing its request code and
     * permissions so the activity matches its own request. A grant is also recorded in the
     * application, so later permission checks agree with the result. idle lets the activity act on
     * it.
     */
    private fun answerPermission(granted: Boolean) {
        val request = shadowOf(activity).lastRequestedPermission
        if (granted) shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED))
        idle()
    }

    @Test
    fun aScannedBarcodeIsSearchedOnLookup() {
        // Installs the back camera before launch, so the barcode view finds a camera when it opens
        // one.
        CameraStandIn.install()
        launch(Role.Admit)
        signIn("admin@telmerel.example", "Admin#2026", "Household food, March")
        waitUntil { destination() == R.id.lookupFragment }
        click(R.id.button_scan_barcode)
        assertEquals(R.id.scanFragment, destination())
        answerPermission(true)

        val scanner = view<DecoratedBarcodeView>(R.id.barcode_view)
        // The surface is offered again on every retry until the view has started its preview.
        waitUntil { CameraStandIn.createSurface(scanner); scanner.barcodeView.isPreviewActive }
        // A frame only reaches the view once the camera is open and the view has asked for one, so
        // the barcode is shown again on every retry until the app moves to the admit screen.
        waitUntil { CameraStandIn.showBarcode(scanner, "HH-1001"); destination() == R.id.admitFragment }
        assertEquals(listOf("Reference ID", "HH-1001"), rows(R.id.tablelayout_beneficiary_detail)[0])
    }

    @Test
    fun aDeniedPermissionToastsThenTheExplanationComesFirstAndCancelGoesBack() {
        launch(Role.Admit)
        signIn("admin@telmerel.example", "Admin#2026", "Household food, March")
        waitUntil { destination() == R.id.lookupFragment }
        click(R.id.button_scan_barcode)
        answerPermission(false)
        assertEquals("The camera permission is denied.", ShadowToast.getTextOfLatestToast())
        click(R.id.button_cancel)
        assertEquals(R.id.lookupFragment, destination())

        // From here the host reports that a rationale should be shown, so the next scan click is
        // expected to bring the explanation dialog first.
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        click(R.id.button_scan_barcode)
        val explanation = latestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals("The camera is needed to scan the beneficiary's barcode.",
            explanation.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
    }
}
