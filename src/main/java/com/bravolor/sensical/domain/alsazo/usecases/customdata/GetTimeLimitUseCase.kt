/*
 * Fetches the parentalTimeLimit custom data and unwraps the long stored under that key. It runs in
 * the caller's coroutine context because it makes no dispatcher switch.
 */
package com.bravolor.sensical.domain.alsazo.usecases.customdata

import com.bravolor.utils.ApiError
import com.bravolor.utils.Result
import alsazo.AlsazoRepository

/**
 * Reads the parental time limit, a long stored in the custom data JSON object.
 */
class GetTimeLimitUseCase(
    private val repository: AlsazoRepository,
) {

    data class Params(
        val uri: String
    )

    suspend operator fun invoke(params: Params) : Result<ApiError, Long?> {
        return when(
            val timeLimit = repository.getCustomData(
                params.uri,
                "parentalTimeLimit",
                null
            )
        ) {
            is Result.Success -> {
                val jsonObject = timeLimit.value
                // A response without the key becomes UnspecifiedError rather than Success(null),
                // so this never returns a null value despite the Long? type.
                if(jsonObject.has("parentalTimeLimit")) {
                    val time = jsonObject.getLong("parentalTimeLimit")
                    Result.Success(time)
                } else {
                    Result.Failure(ApiError.UnspecifiedError)
                }
            }
            is Result.Failure -> Result.Failure(timeLimit.error)
        }
    }
}
