/*
 * Drives identification and verification through the device's biometric app and checks the
 * repository's transaction rule directly. capture taps a button and then answers the request the
 * activity sent with a finger's biometric id. failedCapture instead delivers a result intent with
 * no data. The scenario tests sign in as a Verify user with a plan and work from the Lookup or
 * Verify screens.
 */
package org.telmerel.gdt4

import android.content.Intent
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import org.telmerel.gdt4.data.model.DataResponse
import org.telmerel.gdt4.data.model.Role
import org.telmerel.gdt4.data.repository.BiometricsRepository
import org.telmerel.gdt4.ui.view.MainActivity
import stubs.BiometricApp
import timber.log.Timber

class BiometricTest : AppTest() {
    private fun start() {
        launch(Role.Verify)
        signIn("verification@telmerel.example", "Verify#2026", "Household food, March")
        waitUntil { destination() == R.id.lookupFragment }
    }

    private fun capture(button: Int, finger: String) {
        click(button)
        // The !! fails the test if the tap sent no request to the biometric app.
        BiometricApp.answer(main, BiometricApp.request(main)!!, finger)
    }

    /** The capture fails: the biometric app answers with a result that carries no data. */
    private fun failedCapture(button: Int, result: String) {
        click(button)
        BiometricApp.request(main)
        // The intent has no data extra, so the repository's decoding fails and the capture ends as
        // an error rather than as a match.
        main.newIntent(Intent(result).setClass(activity, MainActivity::class.java))
        idle()
    }

    @Test
    fun identifyOneMatchOpensVerify() {
        start()
        // Lookup and Verify seen once before: the result still reaches the view model once
        search("HH-1001")
        waitUntil { destination() == R.id.verifyFragment }
        click(R.id.button_close)
        var deliveries = 0
        // Counts log messages equal to "addOnNewIntentListener" while the identify result arrives;
        // the assertion below requires exactly one.
        val tree = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                if (message == "addOnNewIntentListener") deliveries++
            }
        }
        Timber.plant(tree)
        assertEquals(View.VISIBLE, view<View>(R.id.button_identify).visibility)
        capture(R.id.button_identify, "BIO-1002A")
        waitUntil { destination() == R.id.verifyFragment }
        Timber.uproot(tree)
        assertEquals(1, deliveries)
        // Row 0 of the detail table holds the reference ID, so this proves the identified
        // beneficiary was opened.
        assertEquals(listOf("Reference ID", "HH-1002"), rows(R.id.tablelayout_beneficiary_detail)[0])
    }

    @Test
    fun identifySeveralMatchesGiveAPickList() {
        start()
        capture(R.id.button_identify, "BIO-1005A")
        // This finger matches several beneficiaries, so a pick list opens and the chosen
        // beneficiary is then verified.
        pick("HH-1009")
        waitUntil { destination() == R.id.verifyFragment }
        waitUntil { ShadowToast.getTextOfLatestToast() == "Beneficiary verified" }
        assertEquals("I-1009A", population("HH-1009").get("VerifiedIndividualId").asString)
        assertEquals("Karim Nasser", text(R.id.textview_full_name))
    }

    @Test
    fun identifyNoneOrNoMatchShowTheirErrorsAndASecondTapCancels() {
        start()
        capture(R.id.button_identify, "BIO-0000")
        waitUntil { text(R.id.textview_error) == "No beneficiary of this plan has this fingerprint." }
        // A blank biometric id in the answer means no finger matched.
        capture(R.id.button_identify, "")
        waitUntil { text(R.id.textview_error) == "No match" }
        failedCapture(R.id.button_identify, "org.telmerel.bims.identify.result")
        // After the failed capture the button reads Identify again, and the earlier No match text
        // is gone.
        assertEquals("Identify", text(R.id.button_identify))
        assertNotEquals("No match", text(R.id.textview_error))

        click(R.id.button_identify)
        assertEquals("Cancel", text(R.id.button_identify))
        val pending = BiometricApp.request(main)!!
        // The second tap cancels and drops the pending transaction, so answering the saved request
        // afterwards must send nothing to the server.
        click(R.id.button_identify)
        assertEquals("Identify", text(R.id.button_identify))
        val requests = server.requestCount()
        BiometricApp.answer(main, pending, "BIO-1002A")
        idle()
        assertEquals(requests, server.requestCount())
    }

    @Test
    fun verifyByAMatchingFingerSendsItsBiometricId() {
        start()
        search("HH-1002")
        waitUntil { destination() == R.id.verifyFragment }
        failedCapture(R.id.button_verify, "org.telmerel.bims.verify.result")
        assertEquals("Verify", text(R.id.button_verify))
        // This finger yields No match, while the household's other finger verifies below.
        capture(R.id.button_verify, "BIO-9999")
        waitUntil { text(R.id.textview_error) == "No match" }

        capture(R.id.button_verify, "BIO-1002B")
        waitUntil { ShadowToast.getTextOfLatestToast() == "Beneficiary verified" }
        assertEquals("Omar Farouk", text(R.id.textview_full_name))
        assertEquals("BIO-1002B", population("HH-1002").get("VerifiedBiometricId").asString)
        assertEquals("I-1002B", population("HH-1002").get("VerifiedIndividualId").asString)
    }

    @Test
    fun verifyWithoutAllowedCollectorsShowsItsErrorAndASecondTapCancels() {
        start()
        search("HH-1008")
        waitUntil { destination() == R.id.verifyFragment }
        click(R.id.button_verify)
        assertEquals("The beneficiary has no allowed collector.", text(R.id.textview_error))
        // The error appears at once, and no request goes to the biometric app.
        assertNull(BiometricApp.request(main))

        click(R.id.button_close)
        search("HH-1001")
        waitUntil { destination() == R.id.verifyFragment }
        click(R.id.button_verify)
        assertEquals("Cancel", text(R.id.button_verify))
        click(R.id.button_verify)
        assertEquals("Verify", text(R.id.button_verify))
    }

    @Test
    fun theRepositoryAcceptsOnlyAWellFormedResultOfThePendingTransaction() {
        // The launched activity serves as the repository's Context.
        val repository = BiometricsRepository(launch())
        fun result(json: String) = Intent("org.telmerel.bims.verify.result").putExtra(BiometricsRepository.EXTRA_DATA, json)
        fun verifyResult(transactionId: String) =
            """{"AppName":"a","AppVersion":"1","TransactionId":"$transactionId","BiometricId":"BIO-1","IndividualId":""}"""
        // Nothing is pending yet, so even a well-formed answer is refused.
        assert(repository.receiveVerificationResult(result(verifyResult("x"))) is DataResponse.Error)

        val transactionId = (repository.startVerification("BIO-1, BIO-2") as DataResponse.Success).data.toString()
        // A foreign transaction id is refused but leaves the pending id in place, which is why the
        // correct answer still succeeds below.
        assert(repository.receiveVerificationResult(result(verifyResult("another"))) is DataResponse.Error)
        // Missing fields make decoding throw, and the repository turns that into an Error.
        assert(repository.receiveVerificationResult(result("""{"TransactionId":"$transactionId"}""")) is DataResponse.Error)
        assertEquals(DataResponse.Success("BIO-1"), repository.receiveVerificationResult(result(verifyResult(transactionId))))
        // The success cleared the pending id, so the same answer again is refused.
        assert(repository.receiveVerificationResult(result(verifyResult(transactionId))) is DataResponse.Error)
    }
}
