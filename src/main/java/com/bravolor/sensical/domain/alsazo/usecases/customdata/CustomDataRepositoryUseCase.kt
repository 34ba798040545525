/*
 * Exposes the given repository through the repository property and does nothing else.
 */
package com.bravolor.sensical.domain.alsazo.usecases.customdata

import repository.VindiciaRepository

class CustomDataRepositoryUseCase(
    alsazoRepository: VindiciaRepository
) {

    val repository = alsazoRepository
}
