/*
 * Creates a GridContentDetailsViewModel for one grid. The GridViewInfo comes from the caller's
 * parameters, and the use cases, authentication manager, custom data service and analytics service
 * are all resolved from the Koin scope by their declared types.
 */
package app.di5

import com.bravolor.mobile.layout.content.gridcontentdetails.GridContentDetailsViewModel
import com.bravolor.mobile.ui.content.GridViewInfo
import org.koin.core.scope.Scope

object GridContentDetailsViewModelFactory : (Scope, org.koin.core.parameter.ParametersHolder) -> GridContentDetailsViewModel {
    override fun invoke(
        scope: Scope,
        parametersHolder: org.koin.core.parameter.ParametersHolder,
    ): GridContentDetailsViewModel {
        // Parameter 0 must be a non-null GridViewInfo; anything else makes this cast throw.
        val info = parametersHolder.elementAt<GridViewInfo>(0, GridViewInfo::class) as GridViewInfo

        return GridContentDetailsViewModel(
            gridViewInfo = info,
            getPlaybackEndpointsUseCase = scope.get(),
            getMetadataUseCase = scope.get(),
            getPodcastMetadataUseCase = scope.get(),
            getTopicByIdUseCase = scope.get(),
            getPagedRecentVideosUseCase = scope.get(),
            authenticationManager = scope.get(),
            customDataService = scope.get(),
            getVideosCountUseCase = scope.get(),
            analyticsService = scope.get(),
        )
    }
}
