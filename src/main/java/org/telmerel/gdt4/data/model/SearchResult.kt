/*
 * Groups a list of manifest populations with a list of distribution records.
 */
package org.telmerel.gdt4.data.model

data class SearchResult(
    val manifestPopulationSearchlist: List<ManifestPopulation>,
    val DistributionRecords : List<DistributionRecord>
)
