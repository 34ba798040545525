package com.bravolor.mobile.layout.player

import androidx.paging.i2_2
import com.bravolor.analytics.providers.appendAndGetResult
import com.bravolor.sensical.domain.media.models.VideoEntity
import com.bravolor.sensical.domain.alsazo.usecases.customdata.AddPodcastEpisodeFavoriteUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.SaveVideoUseCase
import com.bravolor.utils.Result
import com.bravolor.alsazo.authentication.ProfileState
import device.isTrue

suspend fun FavoritesUpdateCoroutine(viewModel: PlayerViewModel, profileState: ProfileState) {
    // A missing flag pair counts as not a favorite, so the add path runs.
    val isFavorite = viewModel.accessFlagsLiveData.value?.first.isTrue()
    val isPodcast = viewModel.videoEntityLiveData.value?.isPodcast.isTrue()
    val result = viewModel.customDataService.run {
        val endSonUserId = profileState.idLive.value.toString()
        // Without a current entity an empty VideoEntity is used, so the request still goes out
        // with its default fields.
        val entity = viewModel.videoEntityLiveData.value ?: VideoEntity()
        val builder = StringBuilder()
        val endpoints = appendAndGetResult(this, builder)?.endpoints
        // The current state picks the endpoint: delete when already a favorite, create otherwise.
        // A null profile id is filled in as the text "null".
        val url = i2_2.b(
            builder,
            endpoints?.run { if (isFavorite) deleteCustomData else createCustomData }?.path,
            "{{sonUserId}}",
            endSonUserId
        )
        if (isFavorite) {
            if (isPodcast) {
                // Removal matches on reference_id, not id, for both podcasts and videos.
                removePodcastEpisodeFavoriteUseCase.repository.deleteData(
                    "$url/podcastsEpisodesFavorites",
                    null,
                    "reference_id eq \"${entity.referenceId}\""
                )
            } else {
                removeVideoFavoriteUseCase.repository.deleteData(
                    "$url/videoFavorites",
                    null,
                    "reference_id eq \"${entity.referenceId}\""
                )
            }
        } else {
            if (isPodcast) {
                addPodcastEpisodeFavoriteUseCase(
                    AddPodcastEpisodeFavoriteUseCase.Params(
                        baseUrl = url,
                        id = entity.id,
                        title = entity.title,
                        duration = entity.duration,
                        imagePath = entity.imagePath.orEmpty(),
                        referenceId = entity.referenceId,
                        keyArtHorizontal = entity.customFields.keyArtHorizontal,
                        keyArtSquare = entity.customFields.keyArtSquare,
                        description = entity.subtitle.orEmpty()
                    )
                )
            } else {
                // Video saves also send the profile's current saved videos along with the new
                // entry.
                saveVideoUseCase(
                    SaveVideoUseCase.SaveVideoParams(
                        url,
                        profileState.profile.customData.toVideos(),
                        id = entity.id,
                        title = entity.title,
                        duration = entity.duration,
                        imagePath = entity.imagePath.orEmpty(),
                        referenceId = entity.referenceId,
                        keyArtHorizontal = entity.customFields.keyArtHorizontal,
                        description = entity.subtitle.orEmpty()
                    )
                )
            }
        }
    }

    // Flip the favorite flag once the backend accepted the change
    if (result is Result.Success)
        // A missing pair is treated as false and becomes true. The second element is always set to
        // true. A failed request leaves the flag unchanged.
        viewModel.accessFlagsLiveData.run {
            value = !value?.first.isTrue() to true
        }
}
