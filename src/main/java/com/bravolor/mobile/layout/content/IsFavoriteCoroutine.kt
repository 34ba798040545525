/*
 * Sets the view model's favorites flag from the signed-in profile's stored favorites for the
 * current show or podcast. It runs only with a session and session data, builds the request URL
 * with the profile id put in place of {{sonUserId}}, then calls the show or podcast use case
 * depending on the entity.
 */
package com.bravolor.mobile.layout.content

import app.domain.catalog.ShowsEntity
import com.bravolor.analytics.providers.appendAndGetResult
import com.bravolor.sensical.domain.alsazo.usecases.customdata.GetFavoriteShowUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.ShowIdUseCase
import com.bravolor.sensical.domain.alsazo.usecases.customdata.GetFavoritePodcastsContinuation
import com.bravolor.utils.Result

/**
 * Loads the favorites of the active profile for the current media entity and reports them.
 */
suspend fun ContentDetailsViewModel.isFavorite() {
    if (!authenticationManager.hasNoSession()) {
        val profileState = authenticationManager.sessionData.value
        profileState?.let { state ->
            val entity = this.entity.get()
            val isPodcast = entity is ShowsEntity && entity.isPodcast()
            val profileIdLive = state.idLive
            // sourceMediaEntityId is the fallback; the loaded entity's id replaces it when
            // present.
            var mediaEntityId = sourceMediaEntityId
            // String.valueOf turns a null profile id into the text "null", which then goes into
            // the URL.
            val sonUserId = java.lang.String.valueOf(profileIdLive.value)
            this.entity.get()?.id?.let { mediaEntityId = it }
            val builder = StringBuilder()
            val apiUrl = builder.append(
                appendAndGetResult(customDataService, builder)?.endpoints?.getCustomData?.path
            ).toString().replace(
                "{{sonUserId}}",
                sonUserId
            )

            val result = if (!isPodcast) {
                customDataService.getFavoriteShowUseCase(
                    GetFavoriteShowUseCase.Params(
                        uri = apiUrl,
                        showId = mediaEntityId,
                    ),
                )
            } else
                GetFavoritePodcastsContinuation(
                    ShowIdUseCase.Params(
                        uri = apiUrl,
                        id = mediaEntityId,
                    ), customDataService.getFavoritePodcastUseCase,
                )()
            // Only a success updates favorites, true when the returned list is non-empty; a
            // failure leaves the previous value.
            if (result is Result.Success){
                favorites.value = result.value.isNotEmpty()
            }
        }
    }
}
