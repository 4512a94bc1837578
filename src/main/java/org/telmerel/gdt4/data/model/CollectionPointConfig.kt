/*
 * Maps the server's collection-point codes to enum values through Gson.
 */
package org.telmerel.gdt4.data.model

import com.google.gson.annotations.SerializedName

enum class CollectionPointConfig {
    @SerializedName("CP_Omit")
    None,
    @SerializedName("CP_Single")
    Single,
    @SerializedName("CP_Multi")
    Multiple,
}
