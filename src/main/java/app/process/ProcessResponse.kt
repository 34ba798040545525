/*
 * Gson-mapped result of one process step, carrying its message, parameters, identifiers, whether
 * it is the last step, and user flags, with every field nullable and defaulting to null. Because
 * output has no SerializedName, Gson matches it by its own field name, and its value stays
 * untyped.
 */
package app.process

import com.google.gson.annotations.SerializedName

data class ProcessResponse (

    @SerializedName("displayMessage")
    val displayMessage: String? = null,

    @SerializedName("parameters")
    val parameters: Parameters? = null,

    @SerializedName("processId")
    val processId: String? = null,

    @SerializedName("processName")
    val processName: String? = null,

    @SerializedName("stepName")
    val stepName: String? = null,

    @SerializedName("lastStep")
    val lastStep: Boolean? = null,

    val output: Any? = null,

    @SerializedName("runtimeId")
    val runtimeId: Int? = null,

    @SerializedName("userId")
    val userId: Int? = null,

    @SerializedName("userAuthenticated")
    val userAuthenticated: Boolean? = null,

    @SerializedName("adminUser")
    val adminUser: Boolean? = null
)
