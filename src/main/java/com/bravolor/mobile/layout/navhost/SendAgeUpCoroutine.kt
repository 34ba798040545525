package com.bravolor.mobile.layout.navhost

import com.bravolor.analytics.providers.appendAndGetResult
import com.bravolor.sensical.domain.alsazo.usecases.customdata.ShowViewJson
import com.bravolor.utils.ApiError
import com.bravolor.utils.Result
import com.bravolor.utils.toJsonObject

/**
 * Posts the age-up modal id as displayed for this profile. Only an error result is handled; a
 * successful response is ignored.
 */
suspend fun SharedViewModel.sendAgeUpCoroutine(kidsId: String, ageUpId: String) {
    val builder = StringBuilder()
    val baseUrl = appendAndGetResult(customDataService2, builder)?.services?.customData?.url
    val url = builder.append(baseUrl).append("/displayedModals").toString()
        .replace("{{sonUserId}}", kidsId)
    val useCase = customDataService2.displayedModalsUseCase
    val body = toJsonObject(ShowViewJson(ageUpId))
    val result = useCase.apiClient.post(url, body)
    if (result is Result.Error) {
        handleError(result.error as ApiError, false)
    }
}
