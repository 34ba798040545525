/*
 * Wraps a VindiciaRepository in a public repository property and declares nothing else.
 */
package com.bravolor.sensical.domain.alsazo.usecases.customdata

import repository.VindiciaRepository

class AlsazoRepositoryCarrier(val repository: VindiciaRepository)
