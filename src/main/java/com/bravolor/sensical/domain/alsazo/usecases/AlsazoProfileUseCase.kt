package com.bravolor.sensical.domain.alsazo.usecases

import vindiciadata.AlsazoRepository

/**
 * The repository is private; callers reach Alsazo profiles only through this class.
 */
class AlsazoProfileUseCase(val repository: AlsazoRepository)
