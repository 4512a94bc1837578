/*
 * Lists delivery statuses that Gson reads from the exact strings in their SerializedName
 * annotations, and gives each status a spaced label.
 */
package org.telmerel.gdt4.data.model

import com.google.gson.annotations.SerializedName

enum class Status {
    @SerializedName("Admitted")
    Admitted,
    @SerializedName("Collected")
    Collected,
    @SerializedName("Delivered")
    Delivered,
    @SerializedName("Litigation")
    Litigation,
    @SerializedName("Pending Delivery")
    PendingDelivery,
    @SerializedName("Pending Distribution")
    PendingDistribution,
    @SerializedName("Rejected")
    Rejected,
    @SerializedName("Verified")
    Verified;

    companion object {
        fun Status.toNaturalLanguage(): String {
            // Splits the constant name before each capital, so PendingDelivery becomes "Pending
            // Delivery"; trim removes the space left by the empty leading piece.
            return this.toString().split("(?=\\p{Upper})".toRegex()).joinToString(" ").trim()
        }
    }
}
