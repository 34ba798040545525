/*
 * Holds an AlsazoRepository; Params pairs a uri with a Long timeLimitValue.
 */
package com.bravolor.sensical.domain.alsazo.usecases.customdata

import alsazo.AlsazoRepository

class GetRecentlyWatchedUseCase2(val repository: AlsazoRepository) {

    data class Params(val uri: String, val timeLimitValue: Long)
}
