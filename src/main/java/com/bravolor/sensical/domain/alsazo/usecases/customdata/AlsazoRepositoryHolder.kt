/*
 * Holds one VindiciaRepository, exposed read-only as alsazoRepository.
 */
package com.bravolor.sensical.domain.alsazo.usecases.customdata

import repository.VindiciaRepository

class AlsazoRepositoryHolder(
    val alsazoRepository: VindiciaRepository
)
