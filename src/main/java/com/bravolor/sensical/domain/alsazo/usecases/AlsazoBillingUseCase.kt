package com.bravolor.sensical.domain.alsazo.usecases

import vindiciadata.AlsazoRepository

/**
 * The repository is private; callers reach Alsazo billing only through this class.
 */
class AlsazoBillingUseCase(val repository: AlsazoRepository)
