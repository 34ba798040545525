package app.di5

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The context from androidContext() goes to NoOpInitializer, which never uses it.
 */
val NoOpInitializerDefinition: Scope.(ParametersHolder) -> NoOpInitializer = {
    NoOpInitializer(androidContext())
}
