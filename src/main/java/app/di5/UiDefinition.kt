/*
 * Builds a CardPresenterFactory, resolving its four constructor arguments from the scope by type.
 */
package app.di5

import com.bravolor.mobile.ui.CardPresenterFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val UiDefinition: Scope.(ParametersHolder) -> CardPresenterFactory = {
    CardPresenterFactory(get(), get(), get(), get())
}
