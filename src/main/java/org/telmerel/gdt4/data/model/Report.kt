/*
 * Holds a served-date summary, with the ratio stored as given.
 */
package org.telmerel.gdt4.data.model

import java.util.Date

data class Report (
    val ServedDate: Date,
    val TotalGroups: Int,
    val Served: Int,
    val ServedRatio: Double
)
