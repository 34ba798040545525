/*
 * Koin module: a new AlsazoErrorMapper per request, and one shared AgeConfigViewModel and one
 * shared PlaybackManager.
 */
package app.di2

import org.koin.dsl.module

object AppModules {
  val appModule = module {
    factory(
      definition = AlsazoMapperDefinition,
    )

    single(
      definition = ServiceDefinition,
    )

    single(
      definition = PlaybackDefinition,
    )
  }
}
