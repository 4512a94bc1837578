/*
 * Starts a fingerprint verification or identification in another app by an implicit intent, and
 * accepts that app's answer only for the transaction it started. start records a fresh transaction
 * id before it sends the intent. receive decodes the returned JSON, compares its transaction id
 * with the recorded one and clears the id on a match, so each answer can succeed at most once.
 * Only one transaction is tracked: starting another replaces it, and reset drops it.
 */
package org.telmerel.gdt4.data.repository

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import java.util.UUID
import kotlinx.serialization.json.Json
import org.telmerel.gdt4.BuildConfig
import org.telmerel.gdt4.R
import org.telmerel.gdt4.data.model.DataResponse
import org.telmerel.mockexternalapp.model.IntentIdentifyRequest
import org.telmerel.mockexternalapp.model.IntentIdentifyResult
import org.telmerel.mockexternalapp.model.IntentVerifyRequest
import org.telmerel.mockexternalapp.model.IntentVerifyResult

/**
 * Talks to the biometric app on the device by intents. A request carries its JSON in EXTRA_DATA
 * with a new transaction id; the app answers with a new intent to MainActivity whose JSON carries
 * the same transaction id. Only the one pending transaction is accepted.
 */
class BiometricsRepository(private val context: Context) {

    private var pendingTransactionId: UUID? = null

    /**
     * allowedCollectors holds the collectors' biometric ids, separated by commas.
     */
    fun startVerification(allowedCollectors: String): DataResponse<UUID> {
        val transactionId = UUID.randomUUID()
        // For example, " BIO-1, BIO-2" gives [BIO-1, BIO-2]; an empty string splits into one blank
        // piece, which the filter removes, leaving an empty list.
        val biometricIds = allowedCollectors.split(',').map { it.trim() }.filter { it.isNotEmpty() }
        val request = IntentVerifyRequest(appName(), BuildConfig.VERSION_NAME, transactionId.toString(), biometricIds)
        return start(ACTION_VERIFY, Json.encodeToString(request), transactionId)
    }

    fun startIdentification(): DataResponse<UUID> {
        val transactionId = UUID.randomUUID()
        val request = IntentIdentifyRequest(appName(), BuildConfig.VERSION_NAME, transactionId.toString())
        return start(ACTION_IDENTIFY, Json.encodeToString(request), transactionId)
    }

    /**
     * Success carries the matched biometric id, blank when no finger matched.
     */
    fun receiveVerificationResult(intent: Intent): DataResponse<String> = receive(intent) {
        Json.decodeFromString<IntentVerifyResult>(it).let { result -> result.TransactionId to result.BiometricId }
    }

    fun receiveIdentificationResult(intent: Intent): DataResponse<String> = receive(intent) {
        Json.decodeFromString<IntentIdentifyResult>(it).let { result -> result.TransactionId to result.BiometricId }
    }

    /**
     * Drops the pending transaction, so its late answer is refused.
     */
    fun reset() {
        pendingTransactionId = null
    }

    private fun start(action: String, json: String, transactionId: UUID): DataResponse<UUID> {
        return try {
            // The id is recorded before the launch and cleared below if no activity handles the
            // action, so a failed start leaves nothing pending.
            pendingTransactionId = transactionId
            context.startActivity(Intent(action).putExtra(EXTRA_DATA, json))
            DataResponse.Success(transactionId)
        } catch (e: ActivityNotFoundException) {
            pendingTransactionId = null
            DataResponse.Error(message = e.message ?: "")
        }
    }

    private fun receive(intent: Intent, parse: (String) -> Pair<String, String>): DataResponse<String> {
        // Without a pending transaction the intent is refused before its data is read.
        val pending = pendingTransactionId ?: return DataResponse.Error(message = "No biometric capture is pending")
        return try {
            // A missing extra becomes the empty string, and decoding it fails. kotlinx
            // serialization errors extend IllegalArgumentException, so they land in the catch
            // below.
            val (transactionId, biometricId) = parse(intent.getStringExtra(EXTRA_DATA).orEmpty())
            // A mismatch leaves the pending id in place, so the right answer can still arrive
            // afterwards.
            if (transactionId != pending.toString()) {
                DataResponse.Error(message = "The result is for another transaction")
            } else {
                // The id is cleared on success, so a repeated copy of the same answer gets the
                // no-pending error.
                pendingTransactionId = null
                DataResponse.Success(biometricId)
            }
        } catch (e: IllegalArgumentException) {
            DataResponse.Error(message = e.message ?: "")
        }
    }

    private fun appName() = context.getString(R.string.app_name)

    companion object {
        const val ACTION_VERIFY = "org.telmerel.bims.verify"
        const val ACTION_IDENTIFY = "org.telmerel.bims.identify"
        // receive reads only this extra; it never checks the action of the answering intent.
        const val EXTRA_DATA = "data"
    }
}
