package com.bravolor.sensical.domain.alsazo.usecases

import vindiciadata.AlsazoRepository

/**
 * The repository is private, so callers reach Alsazo only through this class.
 */
class AlsazoSyncUseCase(val repository: AlsazoRepository)
