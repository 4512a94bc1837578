/*
 * Serializable request carrying an app name and version, a transaction id and a list of biometric
 * ids.
 */
package org.telmerel.mockexternalapp.model

import kotlinx.serialization.Serializable

@Serializable
data class IntentVerifyRequest(
    val AppName: String,
    val AppVersion: String,
    val TransactionId: String,
    val BiometricIds: List<String>,
)
