/*
 * Carries one recorded distribution: the assistance type levels, who collected it and when,
 * entitled versus delivered quantity, item cost, UUID links to the collection point, modalities
 * and manifest population, and its Status.
 */
package org.telmerel.gdt4.data.model

import java.util.Date
import java.util.UUID
import org.telmerel.gdt4.data.model.Status.Companion.toNaturalLanguage

data class DistributionRecord(val AssistanceSubSubType: String,
                              val AssistanceSubType: String,
                              val AssistanceType : String,
                              val CollectedBy: String,
                              val CollectedDate: Date,
                              val CollectionPointGuid: UUID,
                              val DeliveredQuantity: Double,
                              val DistributionModalityGuid: UUID,
                              val DistributionModalityId: String,
                              val EntitlementQuantity: Double,
                              val ItemCost: Double,
                              val ManifestPopulationGuid: UUID,
                              val PopulationModalityGuid: UUID,
                              val Status: Status) {

    companion object {
        /**
         * Declared inside the companion, so callers must import it through
         * DistributionRecord.Companion, as this file does for the Status version.
         */
        fun DistributionRecord.toNaturalLanguage(): DistributionRecord {
            // The converted status is not stored; the record is returned unchanged.
            this.Status.toNaturalLanguage()
            return this
        }
    }
}
