// Stand-in for the biometric app, another app on the device (not rebuilt here): it takes the
// request intent the app started, as the host (Robolectric) records it, matches the finger it is
// given, and sends its result intent to MainActivity as a new intent, as the real app would.
package stubs

import android.content.Intent
import kotlinx.serialization.json.Json
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.telmerel.gdt4.data.repository.BiometricsRepository
import org.telmerel.gdt4.ui.view.MainActivity
import org.telmerel.mockexternalapp.model.IntentIdentifyRequest
import org.telmerel.mockexternalapp.model.IntentIdentifyResult
import org.telmerel.mockexternalapp.model.IntentVerifyRequest
import org.telmerel.mockexternalapp.model.IntentVerifyResult

object BiometricApp {
    private const val NAME = "Biometric app stand-in"
    private const val VERSION = "1.0"

    /** The request the app started last, as the host recorded it. */
    fun request(main: ActivityController<MainActivity>): Intent? = shadowOf(main.get()).nextStartedActivity

    /**
     * Answers the request with the finger presented: its biometric id, or blank when none is.
     * Verify matches only a finger among the request's BiometricIds.
     */
    fun answer(main: ActivityController<MainActivity>, request: Intent, finger: String) {
        val json = request.getStringExtra(BiometricsRepository.EXTRA_DATA)!!
        val result = when (request.action) {
            BiometricsRepository.ACTION_VERIFY -> {
                val verify = Json.decodeFromString<IntentVerifyRequest>(json)
                val match = if (finger in verify.BiometricIds) finger else ""
                Intent("org.telmerel.bims.verify.result")
                    .putExtra(BiometricsRepository.EXTRA_DATA, Json.encodeToString(IntentVerifyResult(NAME, VERSION, verify.TransactionId, match, "")))
            }
            else -> {
                val identify = Json.decodeFromString<IntentIdentifyRequest>(json)
                Intent("org.telmerel.bims.identify.result")
                    .putExtra(BiometricsRepository.EXTRA_DATA, Json.encodeToString(IntentIdentifyResult(NAME, VERSION, identify.TransactionId, finger, "")))
            }
        }
        main.newIntent(result.setClass(main.get(), MainActivity::class.java))
    }
}
