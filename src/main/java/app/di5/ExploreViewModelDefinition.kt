/*
 * Builds an ExploreViewModel; the caller's first parameter is the container id, and the six other
 * arguments come from the scope.
 */
package app.di5

import com.bravolor.mobile.layout.explore.ExploreViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ExploreViewModelDefinition: Scope.(ParametersHolder) -> ExploreViewModel = { (containerId: Int) ->
    ExploreViewModel(
        get(),
        get(),
        get(),
        get(),
        get(),
        containerId,
        get(),
    )
}
