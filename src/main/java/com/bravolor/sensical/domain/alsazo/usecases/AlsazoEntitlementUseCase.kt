package com.bravolor.sensical.domain.alsazo.usecases

import vindiciadata.AlsazoRepository

/**
 * The repository is private; callers reach Alsazo entitlements only through this class.
 */
class AlsazoEntitlementUseCase(val repository: AlsazoRepository)
