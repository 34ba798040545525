package errors

/**
 * Error body that holds a single error.
 */
data class FieldErrorWrapper(val error: ErrorResponse.ErrorItem? = null)
