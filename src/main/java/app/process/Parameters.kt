/*
 * Gson-mapped holder for three optional string properties, each defaulting to null.
 */
package app.process

import com.google.gson.annotations.SerializedName

data class Parameters (

    @SerializedName("additionalProp1")
    val additionalProp1: String? = null,

    @SerializedName("additionalProp2")
    val additionalProp2: String? = null,

    @SerializedName("additionalProp3")
    val additionalProp3: String? = null
)
