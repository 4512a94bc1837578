/*
 * Combines status, modality name and three assistance type levels; data class equality makes
 * matching fields equal keys.
 */
package org.telmerel.gdt4.data.model

data class DistributionRecordKey(val Status: Status,
                                 val ModalityName: String,
                                 val AssistanceType: String,
                                 val AssistanceSubType: String,
                                 val AssistanceSubSubType: String)
