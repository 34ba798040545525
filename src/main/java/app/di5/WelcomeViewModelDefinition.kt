/*
 * Builds a WelcomeViewModel with its single dependency resolved from the scope.
 */
package app.di5

import com.bravolor.mobile.layout.welcome.WelcomeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val WelcomeViewModelDefinition: Scope.(ParametersHolder) -> WelcomeViewModel = {
    WelcomeViewModel(get())
}
