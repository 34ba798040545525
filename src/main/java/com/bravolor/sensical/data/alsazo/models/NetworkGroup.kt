package com.bravolor.sensical.data.alsazo.models

/**
 * A group (family) of the identity API.
 */
data class NetworkGroup(
    val displayName: String? = null,
    val type: String? = null,
    val status: String? = null,
    val id: Int? = null,
    val createdDate: Long? = null,
)
