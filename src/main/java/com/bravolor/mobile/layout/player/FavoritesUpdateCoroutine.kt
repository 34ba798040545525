/*
 * Toggles the current video or podcast episode as a favorite on the custom-data backend. On
 * success it flips the view model's favorite flag. The first element of accessFlags chooses
 * between delete and create, and the entity type chooses the podcast or video collection. The
 * request URL is built from the service's endpoint path with the profile id filled in.
 */
package com.bravolor.mobile.layout.player

import com.bravolor.analytics.providers.appendAndGetResult
import com.bravolor.sensical.domain.media.models.VideoEntity
import com.bravolor.sensical.domain.alsazo.usecases.customdata.AddPodcastEpisodeFavoriteUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.SaveVideoUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.invoke
import com.bravolor.utils.Result
import com.bravolor.alsazo.authentication.ProfileState
import device.isTrue

suspend fun FavoritesUpdateCoroutine(viewModel: PlayerViewModel, profileState: ProfileState) {
    val isFavorite = viewModel.accessFlags.value?.first.isTrue()
    val isPodcast = viewModel.videoEntity.value?.isPodcast().isTrue()
    // result is the value of the single repository or use-case call reached below; anything other
    // than Result.Success leaves the flag unchanged.
    val result = viewModel.customDataService.run {
        val endSonUserId = profileState.idLive.value.toString()
        // A missing entity falls back to an empty VideoEntity, so the call still goes ahead.
        val entity = viewModel.videoEntity.value ?: VideoEntity()
        val builder = StringBuilder()
        val endpoints = appendAndGetResult(this, builder)?.endpoints
        // A current favorite uses the delete endpoint path and any other state uses the create
        // path; the {{sonUserId}} placeholder in that path is replaced by the profile id.
        val url = builder.append(
            endpoints?.run { if (isFavorite) deleteCustomData else createCustomData }?.path).toString().replace(
            "{{sonUserId}}",
            endSonUserId
        )
        if (isFavorite) {
            if (isPodcast) {
                // Deletion filters the collection by reference_id; for example, referenceId abc
                // gives the filter reference_id eq "abc".
                removePodcastEpisodeFavoriteUseCase.alsazoRepository.deleteCustomData(
                    "$url/podcastsEpisodesFavorites",
                    null,
                    "reference_id eq \"${entity.referenceId}\""
                )
            } else {
                removeVideoFavoriteUseCase.alsazoRepository.deleteCustomData(
                    "$url/videoFavorites",
                    null,
                    "reference_id eq \"${entity.referenceId}\""
                )
            }
        } else {
            if (isPodcast) {
                addPodcastEpisodeFavoriteUseCase(
                    AddPodcastEpisodeFavoriteUseCase.Params(
                        uri = url,
                        id = entity.id,
                        name = entity.title,
                        duration = entity.duration,
                        thumbnail = entity.imagePath.orEmpty(),
                        referenceId = entity.referenceId,
                        episodeKeyArtHorizontal = entity.customFields.keyArtHorizontalImagePath,
                        episodeKeyArtSquare = entity.customFields.keyArtSquareImagePath,
                        subtitle = entity.subtitle.orEmpty()
                    )
                )
            } else {
                // Unlike the podcast params, these also pass the profile's existing video
                // favorites.
                addVideoFavoriteUseCase(
                    SaveVideoUseCase.Params(
                        url,
                        profileState.profile.customData.videosFavorites,
                        id = entity.id,
                        name = entity.title,
                        duration = entity.duration,
                        thumbnail = entity.imagePath.orEmpty(),
                        referenceId = entity.referenceId,
                        episodeKeyArtHorizontal = entity.customFields.keyArtHorizontalImagePath,
                        subtitle = entity.subtitle.orEmpty()
                    )
                )
            }
        }
    }

    // Flip the favorite flag once the backend accepted the change
    if (result is Result.Success)
        // The second element is always set to true.
        viewModel.accessFlags.run {
            value = !value?.first.isTrue() to true
        }
}
