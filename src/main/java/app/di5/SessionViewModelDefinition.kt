/*
 * Creates a MediaListViewModel with no constructor arguments and no scope lookups.
 */
package app.di5

import app.media.MediaListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val SessionViewModelDefinition: Scope.(ParametersHolder) -> MediaListViewModel = {
    MediaListViewModel()
}
