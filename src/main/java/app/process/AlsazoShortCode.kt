package app.process

/**
 * A device short code of the identity API (TV sign-in).
 */
data class AlsazoShortCode(
    val code: String? = null,
    val expiration: Long? = null,
    val status: String? = null,
)
