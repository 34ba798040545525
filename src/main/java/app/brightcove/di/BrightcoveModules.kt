/*
 * Declares three Koin modules that together wire BrightcoveGateway and everything it depends on.
 * The API module defines the BrightcoveApiService factory and the Retrofit singleton it is built
 * from, the mappers module defines AssetMappers and its two Consumer mappers, and the repository
 * module defines the BrightcoveApiDataSource and BrightcoveGateway singletons. Each nested object
 * receives the ModuleBuilder and registers BeanDefinitions whose factories are this package's
 * lambda objects. Definitions resolve only when requested, so all three modules must be loaded for
 * the gateway's chain to resolve.
 */
package app.brightcove.di

import org.koin.dsl.module
import api.BrightcoveApiService
import di.modules.DefinitionRegistrar as BenefitsMapper
import com.bravolor.sensical.data.brightcove.repository.BrightcoveApiDataSource
import com.bravolor.tiktok.ui.extensions.ExtensionsHelper
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind as DefinitionKind
import di.modules.DefinitionHelper
import di.modules.DefinitionRegistrar
import di.modules.createdAtStart
import functions.Consumer
import brightcove.BrightcoveGateway
import kotlin.jvm.internal.Lambda
import app.brightcove.AssetMappers
import org.koin.core.module.Module as ModuleBuilder
import app.koin.registry.ScopeRegistry
import retrofit2.Retrofit

object BrightcoveModules {
    /**
     * Registers the service factory first, then the Retrofit singleton under the qualifier that
     * the first registration returns.
     */
    object BrightcoveApiModule: Lambda<Any>(1), Consumer<Any, Any> {
        override fun invoke(p1: Any): Any {
            val module = p1 as ModuleBuilder
            var definition = BeanDefinition(
                ScopeRegistry.rootQualifier,
                BrightcoveApiService::class,
                null,
                BrightcoveApiServiceFactory,
                DefinitionKind.Factory
            )
            // Registration returns the qualifier for the next definition, labelled
            // "BRIGHTCOVE_RETROFIT"; BrightcoveApiServiceFactory looks Retrofit up by
            // named("BRIGHTCOVE_RETROFIT"), so that lookup resolves only if this qualifier matches
            // it.
            val qualifier = BenefitsMapper.registerBenefitsService(
                definition,
                module,
                ExtensionsHelper.resolveQualifier(definition.primaryType, null, ScopeRegistry.rootQualifier),
                false,
                "BRIGHTCOVE_RETROFIT"
            )
            // Singleton, so one Retrofit with its OkHttpClient and Gson converter is built per
            // container and returned to every lookup.
            var definition2 = BeanDefinition(
                ScopeRegistry.rootQualifier,
                Retrofit::class,
                qualifier,
                RetrofitFactory,
                DefinitionKind.Singleton
            )
            // The returned handle is kept only so it can be queued for eager creation below.
            val repositoryInstance = DefinitionRegistrar.register(
                definition2,
                module,
                ExtensionsHelper.resolveQualifier(definition2.primaryType, qualifier, ScopeRegistry.rootQualifier),
                false
            )
            // Only the Retrofit singleton is queued; the service stays a Factory and is created on
            // each lookup.
            if (module.createdAtStart) {
                module.eagerInstances.add(repositoryInstance)
            }
            return Unit
        }
    }

    /**
     * Chains three definitions: the qualifier returned by each registration becomes the qualifier
     * of the next definition, labelled by the string passed with it.
     */
    object MappersModule: Lambda<Any>(1), Consumer<Any, Any> {
        override fun invoke(p1: Any): Any {
            val module = p1 as ModuleBuilder
            var definition = BeanDefinition(
                ScopeRegistry.rootQualifier,
                AssetMappers::class,
                null,
                BrightcoveMapperFactory,
                DefinitionKind.Factory
            )
            // The "ASSET_MAPPER" label pairs with the first lookup in BrightcoveMapperFactory,
            // which resolves the Consumer defined next.
            val qualifier = BenefitsMapper.registerBenefitsService(
                definition,
                module,
                ExtensionsHelper.resolveQualifier(definition.primaryType, null, ScopeRegistry.rootQualifier),
                false,
                "ASSET_MAPPER"
            )
            // Single-asset mapper; it is typed only as Consumer, so its qualifier is what tells it
            // apart from the responses mapper below.
            var definition2 = BeanDefinition(
                ScopeRegistry.rootQualifier,
                Consumer::class,
                qualifier,
                AssetMapperFactory,
                DefinitionKind.Factory
            )
            // "VIDEOS_MAPPER" pairs with the second lookup in BrightcoveMapperFactory.
            val qualifier2 = BenefitsMapper.registerBenefitsService(
                definition2,
                module,
                ExtensionsHelper.resolveQualifier(definition2.primaryType, qualifier, ScopeRegistry.rootQualifier),
                false,
                "VIDEOS_MAPPER"
            )
            // Responses mapper, the last link of the chain, so no further label is produced for
            // it.
            var definition3 = BeanDefinition(
                ScopeRegistry.rootQualifier,
                Consumer::class,
                qualifier2,
                VideosMapperFactory,
                DefinitionKind.Factory
            )
            DefinitionHelper.registerDefinition(
                definition3,
                module,
                ExtensionsHelper.resolveQualifier(definition3.primaryType, qualifier2, ScopeRegistry.rootQualifier),
                false
            )
            return Unit
        }
    }

    /**
     * Registers the gateway and the data source it wraps, both as singletons, and queues both for
     * eager creation when the module is createdAtStart.
     */
    object RepositoryModule: Lambda<Any>(1), Consumer<Any, Any> {
        override fun invoke(p1: Any): Any {
            val module = p1 as ModuleBuilder
            var definition = BeanDefinition(
                ScopeRegistry.rootQualifier,
                BrightcoveGateway::class,
                null,
                RepositoryWrapperFactory,
                DefinitionKind.Singleton
            )
            // Registration order does not matter for resolution: the gateway asks for the data
            // source only when its factory runs.
            val repositoryInstance = DefinitionRegistrar.register(
                definition,
                module,
                ExtensionsHelper.resolveQualifier(definition.primaryType, null, ScopeRegistry.rootQualifier),
                false
            )
            // Read once and reused for both singletons below.
            val createdAtStart = module.createdAtStart
            val eagerInstances = module.eagerInstances
            if (createdAtStart) {
                eagerInstances.add(repositoryInstance)
            }
            // One data source per container, so the gateway wraps the only instance the container
            // holds.
            var definition2 = BeanDefinition(
                ScopeRegistry.rootQualifier,
                BrightcoveApiDataSource::class,
                null,
                RepositoryFactory,
                DefinitionKind.Singleton
            )
            val repositoryInstance2 = DefinitionRegistrar.register(
                definition2,
                module,
                ExtensionsHelper.resolveQualifier(definition2.primaryType, null, ScopeRegistry.rootQualifier),
                false
            )
            if (createdAtStart) {
                eagerInstances.add(repositoryInstance2)
            }
            return Unit
        }
    }

    // Koin "module" definitions
    val brightcoveApiModule = module { BrightcoveApiModule(this) }
    /**
     * Each module block passes its Module receiver to the matching object, which fills in that
     * module's definitions.
     */
    val repositoryModule = module { RepositoryModule(this) }
    val mappersModule = module { MappersModule(this) }
}
