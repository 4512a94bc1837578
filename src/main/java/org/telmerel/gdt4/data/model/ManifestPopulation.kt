/*
 * Holds one person's entry on a named manifest: entitlement and delivered quantities, eligibility
 * and collection dates, and the groups they belong to. The two verification ids can be changed
 * after the object is built.
 */
package org.telmerel.gdt4.data.model

import java.util.Date
import java.util.UUID

/**
 * As a data class, equals, hashCode and copy include the two var ids, so changing either after the
 * object is in a hashed set or map breaks lookups.
 */
data class ManifestPopulation(
    val AllowedCollectors: String?,
    val CollectionComments: String?,
    val DeliveredQuantity: Float,
    val EntitlementCardGUID: UUID?,
    val EntitlementCardId: String?,
    val EntitlementQuantity: Float,
    val FPCountryOfOrigin: String?,
    val FPDateOfBirth: Date?,
    val FPGender: String?,
    val FPId: String?,
    val FPName: String?,
    val FPPhoto: String?,
    val GroupEncounterGUID: UUID?,
    val IndividualGuid: UUID?,
    val IndividualId: String?,
    val IsEligbleToCollect: Boolean,
    val LastCollectedDate: Date?,
    val ManifestGuid: UUID,
    val ManifestName: String,
    val ManifestPopulationGuid: UUID,
    val NexEligibleDate: Date?,
    val ProcessingGroupGuid: UUID?,
    val ProcessingGroupNumber: String?,
    val ProcessingGroupSize: Int?,
    val ReceptionGroupGUID: UUID?,
    val ReceptionGroupId: String?,
    val ReferenceID: String,
    val Status: Status,
    // Mutable fields to hold verified ids
    var VerifiedBiometricId: String?,
    var VerifiedIndividualId: String?
)
