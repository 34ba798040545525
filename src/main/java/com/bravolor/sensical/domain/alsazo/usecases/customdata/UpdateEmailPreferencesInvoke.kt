/*
 * Sends the learningReport and marketingInfo flags from ConsentUseCase.Params as one JSON object
 * to setCustomData at the user uri, and returns the repository's Result as is.
 */
package com.bravolor.sensical.domain.alsazo.usecases.customdata

import com.bravolor.utils.ApiError
import com.bravolor.utils.Result
import com.bravolor.utils.buildJson as json

internal class UpdateEmailPreferencesInvoke(
    private val updateEmailPreferencesUseCase: ConsentUseCase,
    private val params: ConsentUseCase.Params
) {
    suspend operator fun invoke(): Result<ApiError, Any?> {
        val body = json {
            put(params.learningReport, "learningReport")
            put(params.marketingInfo, "marketingInfo")
        }
        return with(updateEmailPreferencesUseCase.alsazoRepository) {
            setCustomData(params.uri, body, null, null)
        }
    }
}
