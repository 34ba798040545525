/*
 * Creates a MainEventStore with no constructor arguments and no scope lookups.
 */
package app.di5

import com.bravolor.mobile.layout.main.MainEventStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val MainFragmentDefinition: Scope.(ParametersHolder) -> MainEventStore = {
    MainEventStore()
}
