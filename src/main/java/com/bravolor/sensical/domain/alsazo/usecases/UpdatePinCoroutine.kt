/*
 * Sends a caller-built JSON body to params.uri by calling updateUser on the repository inside
 * updateUserAttributesUseCase.
 */
package com.bravolor.sensical.domain.alsazo.usecases

import com.bravolor.utils.ApiError
import com.bravolor.utils.Result
import app.model2.User
import org.json.JSONObject

suspend fun UpdatePinUseCase.updatePinCoroutine(
    params: UpdatePinUseCase.Params,
    body: JSONObject
): Result<ApiError, User> =
    updateUserAttributesUseCase.alsazoRepository.updateUser(params.uri, body)
