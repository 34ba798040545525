package extensions

import com.google.gson.JsonPrimitive

/**
 * Reads a custom-data flag as a Boolean: true only for a true Boolean or the text "true" (any
 * case); null and anything else give false.
 */
fun Any?.myToBoolean(): Boolean = when (this) {
    is JsonPrimitive -> asString.toBoolean()
    else -> this?.toString().toBoolean()
}
