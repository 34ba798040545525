package app.di5

import com.bumptech.glide.Glide
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Glide's RequestManager for the application context.
 */
val GlideRequestManagerDefinition: Scope.(ParametersHolder) -> Any = {
    androidApplication().let { app ->
        Glide.with(app)
    }
}
