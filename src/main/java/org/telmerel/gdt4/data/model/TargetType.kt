/*
 * Lists target types that Gson reads from the exact strings in their SerializedName annotations,
 * and gives each type a spaced label.
 */
package org.telmerel.gdt4.data.model

import com.google.gson.annotations.SerializedName

enum class TargetType {
    @SerializedName("Entitlement Card")
    EntitlementCard,
    @SerializedName("Household")
    Household,
    @SerializedName("Individual")
    Individual,
    @SerializedName("Reception Group")
    ReceptionGroup,
    @SerializedName("Registration Group")
    RegistrationGroup,
    @SerializedName("Resettlement Case")
    ResettlementCase,
    @SerializedName("RSD Case")
    RSDCase,
    @SerializedName("Statelessness SD Case")
    StatelessnessSDCase,
    @SerializedName("VolRep Case")
    VolRepCase;

    companion object {
        fun TargetType.toNaturalLanguage(): String {
            // Uses the constant name, not the annotation text, so RSDCase becomes "R S D Case",
            // StatelessnessSDCase becomes "Statelessness S D Case" and VolRepCase becomes "Vol Rep
            // Case".
            return this.toString().split("(?=\\p{Upper})".toRegex()).joinToString(" ").trim()
        }
    }
}
