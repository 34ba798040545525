/*
 * Builds a PlaybackAnalyticsListener from two dependencies resolved from the Koin scope by type.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import u4.PlaybackAnalyticsListener

val ProviderDefinition: Scope.(ParametersHolder) -> PlaybackAnalyticsListener = {
    PlaybackAnalyticsListener(
        get(),
        get(),
    )
}
