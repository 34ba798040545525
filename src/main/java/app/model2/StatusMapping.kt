package app.model2

/**
 * Email status names of the identity API as the numbers User.Email keeps: 1 verified, 0 not.
 */
object StatusMapping {
    fun fromName(name: String): Int = if (name == "VERIFIED") 1 else 0
}
