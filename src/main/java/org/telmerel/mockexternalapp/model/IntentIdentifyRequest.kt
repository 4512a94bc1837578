/*
 * Serializable payload naming the calling app, its version and a transaction id.
 */
package org.telmerel.mockexternalapp.model

import kotlinx.serialization.Serializable

@Serializable
data class IntentIdentifyRequest(
    val AppName: String,
    val AppVersion: String,
    val TransactionId: String
)
