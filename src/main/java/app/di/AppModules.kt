package app.di

import org.koin.dsl.module

/**
 * XmlRepositoryFactory needs types from all three modules, so all must be loaded.
 */
object AppModules {
    // Core module container for the app DI graph.
    @JvmField
    val xmlNetworkModule = module { NetworkModule(this) }

    @JvmField
    val xmlRepositoryModule = module { RepositoryModule(this) }

    @JvmField
    val epgMapperModule = module { MapperModule(this) }
}
