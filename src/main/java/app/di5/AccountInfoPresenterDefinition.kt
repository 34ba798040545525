/*
 * Builds a FullNameViewModel for Koin, taking its one constructor argument from the current scope.
 */
package app.di5

import com.bravolor.mobile.layout.parentalzone.accountinfo.FullNameViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val AccountInfoPresenterDefinition: Scope.(ParametersHolder) -> FullNameViewModel = {
    FullNameViewModel(get())
}
