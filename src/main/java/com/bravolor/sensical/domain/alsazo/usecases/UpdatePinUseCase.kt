/*
 * Bundles the use case whose repository updatePinCoroutine calls, a dispatcher, and the uri and
 * new pin parameters.
 */
package com.bravolor.sensical.domain.alsazo.usecases

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class UpdatePinUseCase(val updateUserAttributesUseCase: UpdateUserAttributesUseCase) {

    /**
     * Fixed to Dispatchers.IO for each instance and not settable through the constructor.
     */
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    data class Params(
        val uri: String,
        val newPin: String
    )
}
