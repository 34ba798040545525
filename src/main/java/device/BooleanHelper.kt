package device

/**
 * Null-safe Boolean checks: a null flag counts as false.
 */
object BooleanHelper {
    fun isTrue(value: Boolean?): Boolean = value == true

    fun orFalse(value: Boolean?): Boolean = value ?: false
}
