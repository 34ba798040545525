/*
 * Holds one VindiciaRepository, exposed as alsazoRepository, for code that needs it.
 */
package com.bravolor.sensical.domain.alsazo.usecases.customdata

import repository.VindiciaRepository

class AlsazoRepositoryHolder3(
    val alsazoRepository: VindiciaRepository
)
