/*
 * Fetches custom data for a uri, limited to the requested fields, and parses the returned JSON
 * into GroupUser.CustomData with Gson. Repository failures pass through unchanged.
 */
package com.bravolor.sensical.domain.alsazo.usecases.customdata

import com.bravolor.utils.ApiError
import com.bravolor.utils.Result
import com.google.gson.Gson
import app.model2.GroupUser
import repository.VindiciaRepository

class GetCustomDataUseCase(val alsazoRepository: VindiciaRepository) {
    data class Params(
        val uri: String,
        val include: MutableList<String>
    )

    suspend operator fun invoke(param: Params): Result<ApiError, GroupUser.CustomData> {
        /**
         * For example, include [birthdate, avatar] becomes "birthdate,avatar", and an empty list
         * gives an empty string.
         */
        val includeStr = param.include.joinToString(",")
        return when (val res = alsazoRepository.getCustomData(param.uri, includeStr, null)) {
            is Result.Success -> {
                val customData = Gson().fromJson(
                    res.value.toString(),
                    GroupUser.CustomData::class.java
                )
                // An unset birthdate counts as corruption only when birthdate was requested, and
                // then the parsed success becomes a CustomError failure.
                if (param.include.contains("birthdate") &&
                    customData.isBirthdateUnset
                ) {
                    Result.Failure(ApiError.CustomError("Data corrupted"))
                } else {
                    Result.Success(customData)
                }
            }

            is Result.Failure -> Result.Failure(res.error)
        }
    }
}
