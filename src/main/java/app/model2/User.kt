package app.model2

/**
 * The signed-in account as the app keeps it (mapped from NetworkUser).
 */
data class User(
    val id: Long,
    val avatarUrl: String,
    val displayName: String,
    val status: String,
    val type: com.bravolor.sensical.data.alsazo.models.NetworkUser.Type,
    val credentialSet: Boolean,
    val pinSet: Boolean,
    val createdDate: Long?,
    val activatedDate: Long?,
    val deactivatedDate: Long?,
    val suspendedDate: Long?,
    val updatedDate: Long?,
    val emails: List<Email>,
) {
    /** status 1 is a verified address (StatusMapping). */
    data class Email(val status: Int, val address: String)
}
