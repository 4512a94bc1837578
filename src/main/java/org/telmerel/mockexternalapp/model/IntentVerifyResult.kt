/*
 * Serializable result that pairs one biometric id with an individual id for a given app and
 * transaction.
 */
package org.telmerel.mockexternalapp.model

import kotlinx.serialization.Serializable

/**
 * By default the JSON keys are the capitalized property names exactly as written.
 */
@Serializable
data class IntentVerifyResult(
    val AppName: String,
    val AppVersion: String,
    val TransactionId: String,
    val BiometricId: String,
    val IndividualId: String,
)
