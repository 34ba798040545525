/*
 * Changes a password in two calls: startStepProcess at processUri yields a process id, and that id
 * with both passwords goes through fetchGroupData to updatePasswordUri. The second call runs only
 * when the first succeeds; otherwise the first error is returned as a Failure.
 */
package com.bravolor.sensical.domain.alsazo.usecases

import com.bravolor.utils.ApiError
import com.bravolor.utils.Result
import com.bravolor.utils.buildJson
import app.model2.LoginResponse
import repository.VindiciaRepository

class UpdatePasswordUseCase(private val alsazoRepository: VindiciaRepository) {

    suspend operator fun invoke(params: Params): Result<ApiError, LoginResponse> {
        // Example: a null processId with passwords x and y sends {processId: "", parameters:
        // {oldPassword: x, newPassword: y}}.
        return when (val processIdResponse = alsazoRepository.startStepProcess(params.processUri)) {
            is Result.Success -> alsazoRepository.fetchGroupData(
                params.updatePasswordUri,
                buildJson(
                    UpdatePasswordBodyBuilder(
                        processIdResponse.value.processId ?: "",
                        params.oldPassword,
                        params.newPassword
                    )
                )
            )
            is Result.Failure -> Result.Failure(processIdResponse.error)
        }
    }


    data class Params(
        val processUri: String,
        val updatePasswordUri: String,
        val oldPassword: String,
        val newPassword: String
    )
}
