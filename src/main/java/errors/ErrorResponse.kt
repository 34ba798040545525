package errors

import com.google.gson.annotations.SerializedName

/**
 * Error body of the identity and custom-data API: the operation errors and the field errors.
 */
data class ErrorResponse(
    @SerializedName("operationError") val operationErrors: List<ErrorItem> = emptyList(),
    @SerializedName("fieldErrors") val fieldErrors: List<ErrorItem> = emptyList(),
) {
    data class ErrorItem(val message: String? = null, val code: String? = null)
}
