package com.bravolor.sensical.domain.alsazo.usecases

import kotlinx.coroutines.Dispatchers
import vindiciadata.AlsazoRepository

/**
 * Use case to delete a parent account.
 */
class DeleteParentAccountUseCase(val alsazoRepository: AlsazoRepository) {

    val dispatcher = Dispatchers.IO

    /**
     * uri names the account whose status the delete call sets to suspended.
     */
    data class Params(
        val uri: String
    )
}
