/*
 * Builds a ProfilesViewModel, resolving all three of its constructor arguments from the scope by
 * type.
 */
package app.di5

import com.bravolor.mobile.layout.parentalzone.profiles.ProfilesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ProfilesViewModelDefinition: Scope.(ParametersHolder) -> ProfilesViewModel = {
    ProfilesViewModel(get(), get(), get())
}
