/*
 * Builds two Koin modules from the declaration objects ApiClientModule and MediaMappersModule.
 * JvmField exposes each one as a static field to Java.
 */
package app.di6

import org.koin.dsl.module
import org.koin.core.module.Module as ModuleBuilder

/** The Firestore media modules SensicalApplication loads. */
object MediaModules {

@JvmField
val apiModule: ModuleBuilder = module(moduleDeclaration = ApiClientModule)

@JvmField
val mediaMappersModule: ModuleBuilder = module(moduleDeclaration = MediaMappersModule)
}
