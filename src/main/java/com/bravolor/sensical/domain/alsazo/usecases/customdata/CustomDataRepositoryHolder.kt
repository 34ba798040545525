/*
 * Wraps a single VindiciaRepository in a public constructor property and adds no behaviour.
 */
package com.bravolor.sensical.domain.alsazo.usecases.customdata

import repository.VindiciaRepository

class CustomDataRepositoryHolder(
    val alsazoRepository: VindiciaRepository
)
