/*
 * Creates a GridViewAllViewModel from two caller parameters, a GridViewInfo at index 0 and a
 * deeplink flag at index 1. Every other dependency is resolved from the Koin scope by type.
 */
package app.di5

import com.bravolor.mobile.layout.grid.viewall.GridViewAllViewModel
import com.bravolor.mobile.ui.content.GridViewInfo
import org.koin.core.scope.Scope

object GridViewAllViewModelFactory : (Scope, org.koin.core.parameter.ParametersHolder) -> GridViewAllViewModel {
    override fun invoke(scope: Scope, parametersHolder: org.koin.core.parameter.ParametersHolder): GridViewAllViewModel {
        val info = parametersHolder.elementAt<GridViewInfo>(0, GridViewInfo::class) as GridViewInfo

        // The flag is read from index 1 while the arguments are built, so callers must pass a
        // Boolean after the GridViewInfo or creation throws.
        return GridViewAllViewModel(
            info,
            fromDeeplinkArg = parametersHolder.elementAt<Boolean>(1, Boolean::class) as Boolean,
            getPlaybackEndpointsUseCase = scope.get(),
            getMetadataUseCase = scope.get(),
            getPodcastMetadataUseCase = scope.get(),
            getTopicByIdUseCase = scope.get(),
            getPagedRecentVideosUseCase = scope.get(),
            authenticationManager = scope.get(),
            controlThemeConfig = scope.get(),
            analyticsService = scope.get(),
            customDataService = scope.get()
        )
    }
}
