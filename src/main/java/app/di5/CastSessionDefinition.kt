package app.di5

import androidx.navigation.fragment.c_2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val CastSessionDefinition: Scope.(ParametersHolder) -> Any = { (context: f.h_2) ->
    val castContext = ba.a_2.a(context)
    c_2.g("Must be called from the main thread.")
    castContext.c
}
