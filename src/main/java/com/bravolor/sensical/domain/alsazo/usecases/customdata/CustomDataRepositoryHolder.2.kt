package com.bravolor.sensical.domain.alsazo.usecases.customdata

import alsazo.AlsazoRepository

/**
 * Holds only the repository; unlike the use cases, it has no dispatcher.
 */
class CustomDataRepositoryHolder(val alsazoRepository: AlsazoRepository)
