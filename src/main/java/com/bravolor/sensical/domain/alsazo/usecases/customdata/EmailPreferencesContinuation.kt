/*
 * Reads the learningReport and marketingInfo custom-data fields at the uri and maps each returned
 * key to its boolean value; a repository failure is returned unchanged.
 */
package com.bravolor.sensical.domain.alsazo.usecases.customdata

import com.bravolor.utils.ApiError
import com.bravolor.utils.Result

@Suppress("UNCHECKED_CAST")
internal suspend fun ClearCustomDataUseCase.emailPreferences(params: ClearCustomDataUseCase.Params): Result<ApiError, HashMap<String, Boolean>> {
    return when (val result = alsazoRepository.getCustomData(params.uri, "learningReport,marketingInfo", null)) {
        is Result.Failure -> Result.Failure(result.error)
        is Result.Success -> Result.Success(HashMap<String, Boolean>().apply {
            // Every key in the response is copied, and getBoolean throws on a value that is not
            // boolean.
            result.value.keys().forEach { key -> put(key, result.value.getBoolean(key)) }
        })
    }
}
