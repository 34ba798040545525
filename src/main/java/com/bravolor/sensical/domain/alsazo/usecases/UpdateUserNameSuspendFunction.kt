package com.bravolor.sensical.domain.alsazo.usecases

import org.json.JSONObject

/**
 * Suspend function to update the user's name in Alsazo.
 */
suspend fun UpdateUserNameUseCase.updateUserNameSuspend(
    params: UpdateUserNameUseCase.Params,
    body: JSONObject
) = updateUserAttributesUseCase.alsazoRepository.updateUser(params.uri, body)
