package device

/**
 * Null-safe Boolean extensions: a null flag counts as false.
 */
fun Boolean?.isTrue(): Boolean = this == true

fun Boolean?.orFalse(): Boolean = this ?: false
