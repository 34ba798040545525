/*
 * Creates the details view model, imported under the alias MediaContentViewModel, from five
 * positional caller parameters and scope-resolved use cases and services. The expected order is
 * Int, nullable MediaEntity, String, Boolean, Boolean; only index 1 may be null.
 */
package app.di5

import com.bravolor.mobile.layout.content.ContentDetailsViewModel as MediaContentViewModel
import com.bravolor.sensical.domain.media.models.MediaEntity
import org.koin.core.scope.Scope

object MediaContentViewModelFactory : (Scope, org.koin.core.parameter.ParametersHolder) -> MediaContentViewModel {
    override fun invoke(scope: Scope, parametersHolder: org.koin.core.parameter.ParametersHolder): MediaContentViewModel {
        // The Int at index 0 is passed on as gridViewContentType.
        val ageConfig = parametersHolder.elementAt<Int>(0, Int::class) as Int

        // Parameters 1 to 4 are read by index inside the call, e.g. (3, null, "id", false, true)
        // gives gridViewContentType 3, no media entity, sourceMediaEntityId "id", isPodcast false
        // and showSeasonTab true.
        return MediaContentViewModel(
            mediaEntity = parametersHolder.elementAt<MediaEntity?>(1, MediaEntity::class) as MediaEntity?,
            sourceMediaEntityId = parametersHolder.elementAt<String>(2, String::class) as String,
            isPodcast = parametersHolder.elementAt<Boolean>(3, Boolean::class) as Boolean,
            showSeasonTab = parametersHolder.elementAt<Boolean>(4, Boolean::class) as Boolean,
            getPlaybackEndpointsUseCase = scope.get(),
            getShowByIdUseCase = scope.get(),
            getPodcastByIdUseCase = scope.get(),
            getMetadataUseCase = scope.get(),
            getPodcastMetadataUseCase = scope.get(),
            authenticationManager = scope.get(),
            gridViewContentType = ageConfig,
            controlThemeConfig = scope.get(),
            customDataService = scope.get(),
            analyticsService = scope.get()
        )
    }
}
