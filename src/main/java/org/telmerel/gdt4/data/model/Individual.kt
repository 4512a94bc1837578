/*
 * Holds an individual's IDs, concatenated name, age and a photo that may be null.
 */
package org.telmerel.gdt4.data.model

data class Individual(val IndividualID: String,
                      val ConcatenatedName: String,
                      val BioID: String,
                      val Photo: String?,
                      val IndividualAge: Int,)
