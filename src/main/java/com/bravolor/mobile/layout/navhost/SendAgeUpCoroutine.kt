/*
 * Records an age-up modal as shown for a child by posting its id to the displayedModals endpoint
 * under that child's custom data.
 */
package com.bravolor.mobile.layout.navhost

import com.bravolor.analytics.providers.appendAndGetResult
import com.bravolor.sensical.domain.alsazo.usecases.customdata.ShowViewJson
import com.bravolor.utils.ApiError
import com.bravolor.utils.Result
import com.bravolor.utils.buildJson

suspend fun SharedViewModel.sendAgeUpCoroutine(kidsId: String, ageUpId: String) {
    val builder = StringBuilder()
    val baseUrl = appendAndGetResult(customDataService2, builder)?.endpoints?.createCustomData?.path
    val url = builder.append(baseUrl).append("/displayedModals").toString()
        .replace("{{sonUserId}}", kidsId)
    val useCase = customDataService2.createKidCustomDataUseCase
    val body = buildJson(ShowViewJson(ageUpId))
    val result = useCase.repository.updateUserSettings(url, body)
    // A failure is passed to handleError with false, and success needs no further step.
    if (result is Result.Failure) {
        handleError(result.error as ApiError, false)
    }
}
