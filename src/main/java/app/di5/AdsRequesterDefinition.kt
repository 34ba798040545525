package app.di5

import androidx.navigation.fragment.c_2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The helper builds its ad loader from this context during construction.
 */
val AdsRequesterDefinition: Scope.(ParametersHolder) -> AdsRequestHelper = {
    AdsRequestHelper(c_2.c(this))
}
