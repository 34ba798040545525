/*
 * Declares a use case that holds only a repository and a dispatcher, IO by default.
 */
package com.bravolor.sensical.domain.alsazo.usecases.customdata

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import alsazo.AlsazoRepository

class GetVideoFavoritesUseCase(
    private val repository: AlsazoRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
)
