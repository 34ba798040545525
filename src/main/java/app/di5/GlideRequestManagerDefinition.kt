package app.di5

import androidx.navigation.fragment.c_2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The same object from c_2.b is passed to both Glide calls.
 */
val GlideRequestManagerDefinition: Scope.(ParametersHolder) -> Any = {
    c_2.b(this).let { app ->
        com.bumptech.glide.c_2.c(app).e(app)
    }
}
