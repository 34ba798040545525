/*
 * Returns the session manager of the shared CastContext obtained for the Android context, declared
 * with return type Any.
 */
package app.di5

import com.google.android.gms.cast.framework.CastContext
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val CastSessionDefinition: Scope.(ParametersHolder) -> Any = {
    val castContext = CastContext.getSharedInstance(androidContext())
    castContext.sessionManager
}
