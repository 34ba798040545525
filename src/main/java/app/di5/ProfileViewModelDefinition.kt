/*
 * Builds a ProfileDetailViewModel with the profile id, a Long taken from the caller's first
 * parameter and placed between two scope-resolved arguments.
 */
package app.di5

import com.bravolor.mobile.layout.parentalzone.profiles.ProfileDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ProfileViewModelDefinition: Scope.(ParametersHolder) -> ProfileDetailViewModel = { (profileId: Long) ->
    ProfileDetailViewModel(get(), profileId, get())
}
