/*
 * Creates a CastOptionsProvider for Koin without resolving anything from the scope.
 */
package app.di5

import com.bravolor.mobile.cast.CastOptionsProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val CastOptionsDefinition: Scope.(ParametersHolder) -> CastOptionsProvider = {
    CastOptionsProvider()
}
