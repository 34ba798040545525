/*
 * Holds what the invoke extension needs: the repository it writes to, the use case it uses for the
 * duplicate lookup, and a dispatcher that defaults to IO.
 */
package com.bravolor.sensical.domain.alsazo.usecases.customdata

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import repository.VindiciaRepository

class AddPodcastEpisodeFavoriteUseCase(
    val alsazoRepository: VindiciaRepository,
    val getFavoriteVideoUseCase: ReferenceIdUseCase,
    val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
	data class Params(
		val uri: String,
		val id: String,
		val name: String,
		val duration: Long,
		val thumbnail: String,
		val referenceId: String,
		val episodeKeyArtHorizontal: String,
		val episodeKeyArtSquare: String,
		val subtitle: String,
	)
}
