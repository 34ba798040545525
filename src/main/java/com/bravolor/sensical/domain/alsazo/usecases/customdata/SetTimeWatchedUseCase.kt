/*
 * Pairs a repository with Params carrying a target uri and a timeWatched long.
 */
package com.bravolor.sensical.domain.alsazo.usecases.customdata

import alsazo.AlsazoRepository

class SetTimeWatchedUseCase(
    val repository: AlsazoRepository
) {

    data class Params(
        val uri: String,
        val timeWatched: Long
    )
}
