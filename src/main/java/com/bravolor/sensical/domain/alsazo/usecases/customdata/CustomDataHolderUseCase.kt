/*
 * Holds only a repository reference and defines no methods.
 */
package com.bravolor.sensical.domain.alsazo.usecases.customdata

import repository.VindiciaRepository

class CustomDataHolderUseCase(
    val alsazoRepository: VindiciaRepository
) {

}
