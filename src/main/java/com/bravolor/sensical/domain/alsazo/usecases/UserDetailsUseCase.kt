package com.bravolor.sensical.domain.alsazo.usecases

import vindiciadata.AlsazoRepository

/**
 * Use case to fetch user details based on a specific user ID.
 */
class UserDetailsUseCase(val repository: AlsazoRepository) {

    /**
     * id becomes the "userId" field through UserIdBodyBuilder.
     */
    data class Params(
        val uri: String,
        val id: Long
    )

}
