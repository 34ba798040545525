package com.bravolor.sensical.domain.brightcove.usecases

import brightcove.BrightcoveGateway

/** Loads one Brightcove playlist (name, description and videos) from its playlist URL. */
class GetPlaylistUseCase(private val brightcoveRepository: BrightcoveGateway) {
    data class Params(val policyKey: String, val url: String)

    suspend operator fun invoke(params: Params) = brightcoveRepository.getPlaylist(params.policyKey, params.url)
}
