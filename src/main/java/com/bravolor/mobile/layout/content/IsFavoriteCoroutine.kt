package com.bravolor.mobile.layout.content

import androidx.paging.i2_2
import app.domain.catalog.ShowsEntity
import com.bravolor.analytics.providers.appendAndGetResult
import com.bravolor.sensical.domain.alsazo.usecases.customdata.GetFavoriteShowUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.ShowIdUseCase
import com.bravolor.utils.Result

/**
 * Loads the favorites of the active profile for the current media entity and reports them.
 */
suspend fun ContentDetailsViewModel.isFavorite() {
    // Does nothing when logged out or when there is no current profile state.
    if (authenticationManager.isLoggedIn()) {
        val profileState = authenticationManager.currentProfile.d()
        profileState?.let { state ->
            val entity = mediaEntity.f()
            val isPodcast = entity is ShowsEntity && entity.isPodcast()
            val profileIdLive = state.idLive
            // Starts as the source id and is replaced by the loaded entity's id when one exists.
            var mediaEntityId = sourceMediaEntityId
            val sonUserId = java.lang.String.valueOf(profileIdLive.d())
            mediaEntity.f()?.id?.let { mediaEntityId = it }
            val builder = StringBuilder()
            // The profile id replaces the {{sonUserId}} placeholder in the custom data path.
            val apiUrl = i2_2.b(
                builder,
                appendAndGetResult(customDataService, builder)?.endpoints?.getCustomData?.path,
                "{{sonUserId}}",
                sonUserId
            )

            // Podcasts use the podcast favorites call. Every other entity, including a missing
            // one, uses the show favorites call.
            val result : Result<Set<String>> = if (!isPodcast) {
                customDataService.getFavoriteShowUseCase.execute(
                    GetFavoriteShowUseCase.Params(
                        apiEndpoint = apiUrl,
                        mediaEntityId = mediaEntityId,
                    ),
                )
            } else
                customDataService.getFavoritePodcastUseCase.execute(
                    ShowIdUseCase.Params(
                        apiEndpoint = apiUrl,
                        mediaEntityId = mediaEntityId,
                    ),
                )
            // A failed result is ignored, so the reported favorites stay unchanged.
            if (result is Result.Success){
                onFavoritesChanged(result.value)
            }
        }
    }
}
