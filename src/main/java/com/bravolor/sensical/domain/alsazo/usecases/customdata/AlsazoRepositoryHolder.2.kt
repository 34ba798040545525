package com.bravolor.sensical.domain.alsazo.usecases.customdata

import alsazo.AlsazoRepository

/**
 * Exposes only the repository, with no dispatcher of its own.
 */
class AlsazoRepositoryHolder(val alsazoRepository: AlsazoRepository)
