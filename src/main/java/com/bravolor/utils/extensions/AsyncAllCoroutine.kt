/*
 * Calls the suspending transform on the receiver and returns its result directly.
 */
package com.bravolor.utils.extensions

suspend fun <T : Any, R> T.asyncAllCoroutine(
        transform: suspend (T) -> R
): R = transform(this)
