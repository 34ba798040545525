/*
 * Holds a VindiciaRepository as a public read-only property and declares no methods.
 */
package com.bravolor.sensical.domain.alsazo.usecases

import repository.VindiciaRepository

class AlsazoBackedUseCaseN(val repository: VindiciaRepository)
