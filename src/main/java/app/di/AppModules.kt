package app.di

/**
 * XmlRepositoryFactory needs types from all three modules, so all must be loaded.
 */
object AppModules {
    // Core module container for the app DI graph.
    @JvmField
    val xmlNetworkModule = androidx.paging.multicast.i_2.f(NetworkModule)

    @JvmField
    val xmlRepositoryModule = androidx.paging.multicast.i_2.f(RepositoryModule)

    @JvmField
    val epgMapperModule = androidx.paging.multicast.i_2.f(MapperModule)
}
