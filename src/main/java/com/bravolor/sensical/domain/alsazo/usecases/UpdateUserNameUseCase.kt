package com.bravolor.sensical.domain.alsazo.usecases

import kotlinx.coroutines.Dispatchers

/**
 * Use case to update the user's name in Alsazo.
 */
class UpdateUserNameUseCase(
    val updateUserAttributesUseCase: UpdateUserAttributesUseCase
) {

    val dispatcher = Dispatchers.IO

    /**
     * uri is the target of the attribute update sent by updateUserNameSuspend.
     */
    data class Params(
        val uri: String,
        val newName: String
    )
}
