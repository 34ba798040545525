/*
 * Fetches the user from the remote source and mirrors the outcome into the local logged-in flag
 * before returning the result unchanged.
 */
package com.bravolor.sensical.data.alsazo.repository

import com.bravolor.utils.ApiError
import com.bravolor.utils.Result
import app.model2.User

internal class GetUserCoroutine(private val repository: AlsazoRepositoryImpl, private val uri: String) {
    suspend operator fun invoke() = repository.remoteSource.getUser(uri).also {
        // A failed fetch marks the user as logged out.
        if (it is Result.Failure<*>) {
            val error = it.error as ApiError
            repository.localSource.isUserLoggedIn = false
        }
        if (it is Result.Success<*>) {
            val user = it.value as User
            repository.localSource.isUserLoggedIn = true
        }
    }
}
