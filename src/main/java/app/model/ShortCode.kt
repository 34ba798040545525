package app.model

/**
 * A device short code as the app keeps it.
 */
data class ShortCode(
    val code: String?,
    val expiration: Long?,
    val status: String?,
)
