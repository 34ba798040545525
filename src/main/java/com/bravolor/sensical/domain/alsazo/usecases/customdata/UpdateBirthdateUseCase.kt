/*
 * Exposes the repository and the uri/date Params, and BirthdateFormatJson reads dateOfBirth from
 * those Params.
 */
package com.bravolor.sensical.domain.alsazo.usecases.customdata

import repository.VindiciaRepository
import java.util.Date

class UpdateBirthdateUseCase(
    alsazoRepository: VindiciaRepository
) {

    val repository = alsazoRepository

    data class Params(val uri: String, val dateOfBirth: Date)
}
