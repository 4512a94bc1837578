/*
 * Lists item fields and formats a constant's name as spaced words.
 */
package org.telmerel.gdt4.data.model

enum class ItemField {
    ModalityName,
    AssistanceType,
    AssistanceSubType,
    AssistanceSubSubType;

    companion object {
        fun ItemField.format(): String {
            // Splits before each capital, so AssistanceSubType becomes "Assistance Sub Type"; trim
            // removes any edge space.
            return toString().split("(?=\\p{Upper})".toRegex()).joinToString(" ").trim()
        }
    }

}
