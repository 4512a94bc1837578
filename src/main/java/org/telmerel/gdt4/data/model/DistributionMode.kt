/*
 * Maps the server's distribution-mode codes to enum values through Gson.
 */
package org.telmerel.gdt4.data.model

import com.google.gson.annotations.SerializedName

enum class DistributionMode {
    @SerializedName("DM_OP")
    Open,
    @SerializedName("DM_STD")
    Standard,
}
