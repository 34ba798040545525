/*
 * Every scalar field has a default, so a user built without them has id 0, empty texts, type
 * UNKNOWN and neither credential nor PIN set; the dates and attributes stay null when absent.
 */
package com.bravolor.sensical.data.alsazo.models

/**
 * A user as the identity API sends it (current user, group users, updated attributes).
 */
data class NetworkUser(
    val id: Long = 0,
    val avatarUrl: String = "",
    val displayName: String = "",
    val status: String = "",
    val type: Type = Type.UNKNOWN,
    val credentialSet: Boolean = false,
    val pinSet: Boolean = false,
    val createdDate: Long? = null,
    val activatedDate: Long? = null,
    val deactivatedDate: Long? = null,
    val suspendedDate: Long? = null,
    val updatedDate: Long? = null,
    val attributes: Attributes? = null,
) {
    enum class Type { PARENT, KID, UNKNOWN }

    data class Attributes(val emails: List<Email>? = null)

    /**
     * An e-mail built without values is an empty address marked UNVERIFIED.
     */
    data class Email(val email: String = "", val status: Status = Status.UNVERIFIED) {
        enum class Status { UNVERIFIED, VERIFIED }
    }
}
