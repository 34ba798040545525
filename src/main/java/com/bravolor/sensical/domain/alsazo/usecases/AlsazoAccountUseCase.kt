package com.bravolor.sensical.domain.alsazo.usecases

import vindiciadata.AlsazoRepository

/**
 * The repository is private; callers reach Alsazo account data only through this class.
 */
class AlsazoAccountUseCase(private val alsazoRepository: AlsazoRepository)
