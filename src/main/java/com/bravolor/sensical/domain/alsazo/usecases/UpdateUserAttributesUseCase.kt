package com.bravolor.sensical.domain.alsazo.usecases

import vindiciadata.AlsazoRepository

/**
 * Use case to update user attributes in Alsazo.
 */
class UpdateUserAttributesUseCase(val alsazoRepository: AlsazoRepository)
