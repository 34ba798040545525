/*
 * Koin definition that builds a PlaybackManager with its analytics dependency resolved from the
 * same scope; params are never read.
 */
package app.di2

import org.koin.core.scope.Scope
import playback.PlaybackManager

object PlaybackDefinition : (Scope, org.koin.core.parameter.ParametersHolder) -> PlaybackManager {
  override fun invoke(
    scope: Scope,
    params: org.koin.core.parameter.ParametersHolder,
  ): PlaybackManager = PlaybackManager(
    analytics = scope.get(),
  )
}
