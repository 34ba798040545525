package app.di5

import androidx.navigation.fragment.c_2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The context from c_2.c goes to NoOpInitializer, which never uses it.
 */
val NoOpInitializerDefinition: Scope.(ParametersHolder) -> NoOpInitializer = {
    NoOpInitializer(c_2.c(this))
}
