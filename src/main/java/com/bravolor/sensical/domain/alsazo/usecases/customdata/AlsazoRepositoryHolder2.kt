/*
 * Holds a VindiciaRepository in a private property and declares no other members.
 */
package com.bravolor.sensical.domain.alsazo.usecases.customdata

import repository.VindiciaRepository

class AlsazoRepositoryHolder2(private val alsazoRepository: VindiciaRepository)
