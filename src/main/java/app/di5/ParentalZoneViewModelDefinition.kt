/*
 * Creates a ParentalZoneDefaultState with no constructor arguments and no scope lookups.
 */
package app.di5

import com.bravolor.mobile.layout.parentalzone.ParentalZoneDefaultState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ParentalZoneViewModelDefinition: Scope.(ParametersHolder) -> ParentalZoneDefaultState = {
    ParentalZoneDefaultState()
}
