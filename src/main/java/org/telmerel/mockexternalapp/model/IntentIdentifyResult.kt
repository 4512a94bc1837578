/*
 * Serializable result with the same three fields as IntentIdentifyRequest plus biometric and
 * individual ids, using the capitalized property names as serialized keys.
 */
package org.telmerel.mockexternalapp.model

import kotlinx.serialization.Serializable

@Serializable
data class IntentIdentifyResult(
    val AppName: String,
    val AppVersion: String,
    val TransactionId: String,
    val BiometricId: String,
    val IndividualId: String
)
