/*
 * Models API failures as a closed set of error kinds, and raise turns any of them into a thrown
 * exception. Message-carrying kinds become exceptions with that message, UnspecifiedError uses
 * DEFAULT_MESSAGE, and ServerError wraps an existing Throwable.
 */
package com.bravolor.utils

sealed class ApiError {
    /**
     * ServerError rethrows its Throwable unchanged, and a request error's errorCode is not carried
     * into the exception.
     */
    fun raise(): Nothing = throw when (this) {
        is CustomError -> Exception(errorMessage)
        is AlsazoRequestError -> ApiMessageException(errorMessage)
        is CleengRequestError -> ApiException(errorMessage)
        ApiError.UnspecifiedError -> Exception(DEFAULT_MESSAGE)
        is ServerError -> this.throws
    }

    inner class ApiException(message: String) : Exception(message)

    data class CustomError(
        val errorMessage: String,
    ) : ApiError()

    data class AlsazoRequestError(
        val errorMessage: String,
        val errorCode: String?,
    ) : ApiError()

    data class CleengRequestError(
        val errorMessage: String,
    ) : ApiError()

    object UnspecifiedError : ApiError()
    data class ServerError(
        val throws: Throwable
    ) : ApiError()

    companion object {
        val TAG: String? = ApiError::class.simpleName
        const val DEFAULT_MESSAGE = "Something went wrong"
    }

    inner class ApiMessageException(message: String) : Exception(message)
}
