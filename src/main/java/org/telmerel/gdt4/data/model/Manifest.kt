/*
 * Holds one manifest's settings as read-only properties: optional begin and end dates, a UUID,
 * text fields and boolean switches.
 */
package org.telmerel.gdt4.data.model

import java.util.Date
import java.util.UUID

/**
 * Only BeginDate and EndDate may be null; equals compares all twenty properties, so manifests
 * sharing a ManifestGuid but differing elsewhere are unequal.
 */
data class Manifest(
    val BeginDate: Date?,
    val CollectionPointConfig: CollectionPointConfig,
    val CollectorMinAge: Int,
    val Description: String,
    val DistributionFlow : String,
    val DistributionMode: DistributionMode,
    val EnableBiometricIdentification: Boolean,
    val EnableCollectionBiometric: Boolean,
    val EnableComments: Boolean,
    val EnableSignatureCollection: Boolean,
    val EndDate: Date?,
    val IgnoreBiometricVerification: Boolean,
    val IsCommentsMandatory: Boolean,
    val IsPrePaidVoucherPlan: Boolean,
    val IsPlanSuspendOnEndDate: Boolean,
    val ManifestGuid: UUID,
    val ManifestName: String,
    val ManifestSource: String,
    val ManifestStatus: String,
    val TargetType: TargetType
) {
}
