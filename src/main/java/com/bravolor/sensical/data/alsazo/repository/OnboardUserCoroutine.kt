/*
 * Onboards a user remotely with email, password and pin; when the reply is a success whose success
 * field is true, the email and password are saved locally as on login.
 */
package com.bravolor.sensical.data.alsazo.repository

import com.bravolor.utils.Result
import device.BooleanHelper
import app.model2.LoginResponse

internal class OnboardUserCoroutine(
    private val repository: AlsazoRepositoryImpl,
    private val uri: String,
    private val email: String,
    private val password: String,
    private val pin: String,
) {
    suspend operator fun invoke() =
        repository.remoteSource.onboardUser(uri, email, password, pin)
            .also { result ->
                if (result is Result.Success<*>) {
                    val success = (result.value as LoginResponse).success
                    // The pin is sent to the server but is not stored locally.
                    if (success != null && BooleanHelper.isTrue(success)) {
                        repository.localSource.saveCredentials(email, password)
                    }
                }
            }
}
