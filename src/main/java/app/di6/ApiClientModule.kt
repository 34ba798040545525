/*
 * Registers MediaRepository in a Koin module as a root-scope singleton, built by
 * MediaRepositoryFactory and keyed by its type with no qualifier. When the module is created at
 * start, the registered instance factory is also queued for eager creation.
 */
package app.di6

import com.bravolor.tiktok.ui.extensions.ExtensionsHelper
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind as DefinitionKind
import di.modules.DefinitionRegistrar
import di.modules.createdAtStart
import media.MediaRepository
import org.koin.core.module.Module as ModuleBuilder
import app.koin.registry.ScopeRegistry

object ApiClientModule : (ModuleBuilder) -> Unit {
    override fun invoke(module: ModuleBuilder) {
        val kind = DefinitionKind.Singleton
        val rootQualifier = ScopeRegistry.rootScopeQualifier
        val definition =
            BeanDefinition(rootQualifier, MediaRepository::class, null, MediaRepositoryFactory, kind)
        // The instance factory returned here is the one queued below.
        val instanceFactory = DefinitionRegistrar.registerSingle(
            definition,
            module,
            ExtensionsHelper.indexKey(definition.primaryType, null, rootQualifier),
            false
        )
        // Modules created at start keep their singletons for eager creation.
        if (module.createdAtStart) {
            module.eagerInstances.add(instanceFactory)
        }
    }
}
