package app.model2

/**
 * An identity session built from a token reply.
 */
data class Session(
    val token: String?,
    val userId: String?,
    val expires: Long?,
    val refresh: String?,
    val scope: String?,
)
