package com.bravolor.utils

sealed class Result<out L, out R> {
    data class Success<R>(
        val value: R
    ) : Result<Nothing, R>()

    data class Failure<L>(
        val error: L
    ) : Result<L, Nothing>()

    /**
     * Null for Failure, and also for a Success that holds null.
     */
    fun getOrNull(): R? = (this as? Success<R>)?.value

    /** Runs onFailure with the error of a Failure; returns this result. */
    inline fun onFailure(onFailure: (L) -> Unit): Result<L, R> { if (this is Failure) onFailure(error); return this }

    /** Runs onSuccess with the value of a Success; returns this result. */
    inline fun onSuccess(onSuccess: (R) -> Unit): Result<L, R> { if (this is Success) onSuccess(value); return this }
}
