/*
 * Creates a HomeViewModel from three positional caller parameters plus use cases and services
 * resolved from the Koin scope by type. The local names differ from the constructor parameters
 * they feed, so only position decides where each value lands.
 */
package app.di5

import com.bravolor.mobile.layout.home.HomeViewModel
import org.koin.core.scope.Scope

object HomeViewModelFactory : (Scope, org.koin.core.parameter.ParametersHolder) -> HomeViewModel {
    override fun invoke(
        scope: Scope,
        parametersHolder: org.koin.core.parameter.ParametersHolder,
    ): HomeViewModel {
        val query = parametersHolder.elementAt<String>(0, String::class) as String
        // An Int is required at index 1; a Long or null would make this cast throw.
        val shouldOpenAgeConfig: Int = parametersHolder.elementAt<Int>(1, Int::class) as Int
        val shouldPlayPlaylistDirectly: Boolean = parametersHolder.elementAt<Boolean>(2, Boolean::class) as Boolean
        // Caller parameters must arrive as String, Int, Boolean; for example ("p1", 2, true)
        // yields pageId "p1", containerIndexValue 2 and heroEnabledValue true.
        return HomeViewModel(
            getMetadataUseCase = scope.get(),
            getPlaylistUseCase = scope.get(),
            getEntryUseCase = scope.get(),
            getPlaybackEndpointsUseCase = scope.get(),
            getPageContainersUseCase = scope.get(),
            getTopicsUseCase = scope.get(),
            getShowsUseCase = scope.get(),
            getHeroUseCase = scope.get(),
            getPodcastMetadataUseCase = scope.get(),
            getSearchVideosUseCase = scope.get(),
            getWelcomeModalUseCase = scope.get(),
            customDataService = scope.get(),
            controlThemeConfig = scope.get(),
            pageId = query,
            containerIndexValue = shouldOpenAgeConfig,
            heroEnabledValue = shouldPlayPlaylistDirectly,
            authenticationManager = scope.get(),
            analyticsService = scope.get()
        )
    }
}
