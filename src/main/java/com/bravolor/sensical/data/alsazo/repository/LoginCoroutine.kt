/*
 * Logs in through the remote source and saves the email and password locally only when the server
 * reports success; the result is returned unchanged either way.
 */
package com.bravolor.sensical.data.alsazo.repository

import com.bravolor.utils.Result
import device.BooleanHelper
import app.model2.LoginResponse

internal class LoginCoroutine(
    private val repository: AlsazoRepositoryImpl,
    private val uri: String,
    private val email: String,
    private val password: String
) {
    suspend operator fun invoke() =
        repository.remoteSource.login(uri, email, password).also { result ->
            if (result is Result.Success<*>) {
                val success = (result.value as LoginResponse).success
                // A null success field counts as failure, so nothing is saved.
                if (success != null && BooleanHelper.isTrue(success)) {
                    repository.localSource.saveCredentials(email, password)
                }
            }
        }
}
