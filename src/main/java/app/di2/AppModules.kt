package app.di2

import androidx.paging.multicast.i_2

object AppModules {
  /**
   * The factory makes a new mapper per request; each single is shared once created.
   */
  val appModule = i_2.f {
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
