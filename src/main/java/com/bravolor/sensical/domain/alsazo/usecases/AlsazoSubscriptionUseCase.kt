package com.bravolor.sensical.domain.alsazo.usecases

import vindiciadata.AlsazoRepository

/**
 * The repository is private; callers reach Alsazo subscriptions only through this class.
 */
class AlsazoSubscriptionUseCase(private val alsazoRepository: AlsazoRepository)
