package com.bravolor.sensical.domain.alsazo.usecases

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.o0_2

/**
 * The pin update goes through the repository held by updateUserAttributesUseCase.
 */
class UpdatePinUseCase(val updateUserAttributesUseCase: UpdateUserAttributesUseCase) {

    val dispatcher: CoroutineDispatcher = o0_2.b

    data class Params(
        val uri: String,
        val newPin: String
    )
}
