package com.bravolor.sensical.domain.alsazo.usecases.customdata

import com.bravolor.utils.ApiError
import com.bravolor.utils.Result
import com.bravolor.utils.json

internal class UpdateEmailPreferencesInvoke(
    private val updateEmailPreferencesUseCase: UpdateEmailPreferencesUseCase,
    private val params: UpdateEmailPreferencesUseCase.ConsentParams
) {
    /**
     * JsonBuilder.put takes the value first and the key second; both consent flags are always sent
     * together in one body.
     */
    suspend operator fun invoke(): Result<Any?, ApiError> {
        val body = json {
            put(params.learningReport, "learningReport")
            put(params.marketingInfo, "marketingInfo")
        }
        return with(updateEmailPreferencesUseCase.alsazoRepository) {
            request(params.uri, body)
        }
    }
}
