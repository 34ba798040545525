/*
 * Builds an AdsRequestHelper for Koin from the Android context registered with the application.
 */
package app.di5

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val AdsRequesterDefinition: Scope.(ParametersHolder) -> AdsRequestHelper = {
    AdsRequestHelper(androidContext())
}
