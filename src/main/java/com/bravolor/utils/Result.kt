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
}
