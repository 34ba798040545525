package com.bravolor.utils

sealed class Result<out L, out R> {
    data class Success<R>(
        val b: R
    ) : Result<Nothing, R>()

    data class Failure<L>(
        val a: L
    ) : Result<L, Nothing>()

    /**
     * Null for Failure, and also for a Success that holds null.
     */
    val getOrNull: R? get() = (this as? Success<R>)?.b
}
