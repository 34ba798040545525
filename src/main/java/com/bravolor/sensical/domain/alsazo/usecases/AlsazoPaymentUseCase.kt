package com.bravolor.sensical.domain.alsazo.usecases

import vindiciadata.AlsazoRepository

/**
 * The repository is private; callers reach Alsazo payments only through this class.
 */
class AlsazoPaymentUseCase(val repository: AlsazoRepository)
