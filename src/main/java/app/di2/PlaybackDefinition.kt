package app.di2

import org.koin.core.scope.Scope
import playback.PlaybackManager

/**
 * Analytics is resolved from the scope by parameter type; params are never read.
 */
object PlaybackDefinition : (Scope, fi.a_2) -> PlaybackManager {
  override fun invoke(
    scope: Scope,
    params: fi.a_2,
  ): PlaybackManager = PlaybackManager(
    analytics = scope.get(),
  )
}
