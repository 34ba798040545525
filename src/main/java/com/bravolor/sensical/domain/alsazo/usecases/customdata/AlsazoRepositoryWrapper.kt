package com.bravolor.sensical.domain.alsazo.usecases.customdata

import repository.VindiciaRepository

/**
 * Wraps a VindiciaRepository in a public repository property and declares nothing else.
 */
class AlsazoRepositoryWrapper(val repository: VindiciaRepository)
