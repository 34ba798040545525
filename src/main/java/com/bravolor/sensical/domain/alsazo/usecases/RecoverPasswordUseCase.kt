/*
 * Runs password recovery as two repository calls: startStepProcess at processUri returns a process
 * id, and that id is sent with the email to recoverPasswordUri through fetchSession. The second
 * call runs only after the first succeeds; otherwise the first error is returned at once.
 */
package com.bravolor.sensical.domain.alsazo.usecases

import com.bravolor.utils.ApiError
import com.bravolor.utils.Result
import com.bravolor.utils.buildJson
import app.model2.LoginResponse
import repository.VindiciaRepository

class RecoverPasswordUseCase(private val alsazoRepository: VindiciaRepository) {

    suspend operator fun invoke(params: Params): Result<ApiError, LoginResponse> {
        // A new Failure is built so that only the error carries over into the LoginResponse result
        // type.
        return when (val processIdResponse = alsazoRepository.startStepProcess(params.processUri)) {
            is Result.Failure -> Result.Failure(processIdResponse.error)
            is Result.Success -> {
                alsazoRepository.fetchSession(
                    params.recoverPasswordUri, buildJson(
                        RecoverPasswordBodyBuilder(
                            processIdResponse.value.processId ?: "",
                            params.email
                        )
                    )
                )
            }
        }
    }


    /**
     * Both URIs come from the caller and are passed on unchecked.
     */
    data class Params(
        val processUri: String,
        val recoverPasswordUri: String,
        val email: String
    )
}
