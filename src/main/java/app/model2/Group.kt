/*
 * Plain data holder for group fields, all nullable and defaulting to null.
 */
package app.model2

data class Group(
    val displayName: String? = null,
    val type: String? = null,
    val status: String? = null,
    val id: Int? = null,
    val createdDate: Long? = null,
)
