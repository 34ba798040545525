/*
 * Builds three Koin modules in the root scope. The first registers a Retrofit-backed content API,
 * the second a config repository and its data source, and the third a chain of mapper factories.
 * Each binding wraps a creation lambda in a BeanDefinition and stores it through DefinitionHelper
 * or DefinitionRegistrar under a key from ExtensionsHelper.indexKey. In the first two modules,
 * singles are also queued as eager when the module is flagged createdAtStart. Resolution flows
 * from ConfigRepository to ConfigApiDataSource, then to ControlApiService and NetworkMappers, and
 * then to the Retrofit single built on the shared OkHttpClient.
 */
package app.di3

import app.network.content.ContentApi as ControlApiService
import di.modules.DefinitionRegistrar as BenefitsMapper
import com.bravolor.sensical.data.control.repository.ConfigApiDataSource
import com.bravolor.sensical.data.control.repository.ConfigRepositoryImpl
import com.bravolor.sensical.data.control.repository.RepositoryDependencies
import com.bravolor.tiktok.ui.extensions.ExtensionsHelper
import com.google.gson.GsonBuilder
import config.ConfigRepository
import di.modules.DefinitionHelper
import di.modules.DefinitionRegistrar
import app.network.mappers.NetworkMappers
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import app.config.backendUrl
import di.modules.createdAtStart
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import app.koin.registry.ScopeRegistry
import org.koin.dsl.module
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Each module val is built once, when the object is first accessed, and module hands its Module
 * receiver straight to the matching private register function.
 */
object ControlModules {
    val retrofitModule = module { registerRetrofitBindings(this) }
    val repositoryModule = module { registerRepositoryBindings(this) }
    val mappersModule = module { registerMappersBindings(this) }

    /**
     * Registers the API first so that saveFactoryAndName can return the qualifier that the
     * Retrofit single is then stored under.
     */
    private fun registerRetrofitBindings(module: Module) {
        val rootQualifier = ScopeRegistry.rootScopeQualifier

        // The qualifier is null here, so callers such as ConfigApiDataSource find this API with
        // get(ControlApiService::class, null); ControlApiService is the import alias of
        // ContentApi.
        val apiDefinition = BeanDefinition(rootQualifier, ControlApiService::class, null, {
            // Because the kind is Factory, this body runs on every injection and calls
            // retrofit.create each time, while the Retrofit underneath stays the one shared
            // single. The lookup finds that single only when controlRetrofit equals
            // named("CONTROL_RETROFIT").
            val retrofit = get(Retrofit::class, named("CONTROL_RETROFIT")) as Retrofit
            retrofit.create(ControlApiService::class.java)
        }, Kind.Factory)
        // Registers the API factory and yields the qualifier of the Retrofit single below
        val controlRetrofit = BenefitsMapper.saveFactoryAndName(apiDefinition, module,
            ExtensionsHelper.indexKey(apiDefinition.primaryType, null, rootQualifier), false, "CONTROL_RETROFIT")

        // This single is qualified by controlRetrofit rather than null, so a lookup for Retrofit
        // with a null qualifier produces a different indexKey and does not match it.
        val retrofitDefinition = BeanDefinition(rootQualifier, Retrofit::class, controlRetrofit, {
            // Runs once, on first resolution, since the kind is Singleton. It passes the literal
            // through backendUrl, and OkHttpClient must be registered in a loaded module or this
            // get fails.
            Retrofit.Builder()
                .baseUrl(backendUrl("https://api.one.accedo.tv"))
                .client(get(OkHttpClient::class, null) as OkHttpClient)
                .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
                .build()
        }, Kind.Singleton)
        // The key includes controlRetrofit, matching the qualifier stored inside
        // retrofitDefinition.
        val retrofitFactory = DefinitionHelper.saveSingle(retrofitDefinition, module,
            ExtensionsHelper.indexKey(retrofitDefinition.primaryType, controlRetrofit, rootQualifier), false)
        // Singles created at start are queued as eager instances
        if (module.createdAtStart) {
            module.eagerInstances.add(retrofitFactory)
        }
    }

    /**
     * ConfigRepository is registered before its two dependencies. That order works because each
     * lambda runs only when its instance is resolved, not while it is being registered.
     */
    private fun registerRepositoryBindings(module: Module) {
        val rootQualifier = ScopeRegistry.rootScopeQualifier

        val repositoryDefinition = BeanDefinition(rootQualifier, ConfigRepository::class, null, {
            // androidContext() needs Koin to have been started with an Android context; without
            // one, this lambda fails when the repository is first resolved.
            ConfigRepositoryImpl(
                get(RepositoryDependencies::class, null) as RepositoryDependencies,
                get(ConfigApiDataSource::class, null) as ConfigApiDataSource,
                androidContext()
            )
        }, Kind.Singleton)
        val repositoryFactory = DefinitionHelper.saveSingle(repositoryDefinition, module,
            ExtensionsHelper.indexKey(repositoryDefinition.primaryType, null, rootQualifier), false)
        // Each single is queued separately. With createdAtStart, all three are marked eager, and
        // building the repository also builds ConfigApiDataSource and requests one API instance.
        if (module.createdAtStart) {
            module.eagerInstances.add(repositoryFactory)
        }

        val dependenciesDefinition = BeanDefinition(rootQualifier, RepositoryDependencies::class, null, {
            RepositoryDependencies()
        }, Kind.Singleton)
        val dependenciesFactory = DefinitionHelper.saveSingle(dependenciesDefinition, module,
            ExtensionsHelper.indexKey(dependenciesDefinition.primaryType, null, rootQualifier), false)
        if (module.createdAtStart) {
            module.eagerInstances.add(dependenciesFactory)
        }

        val dataSourceDefinition = BeanDefinition(rootQualifier, ConfigApiDataSource::class, null, {
            // ControlApiService is a factory, so this single keeps whichever API instance it
            // receives during its one construction.
            ConfigApiDataSource(
                androidContext(),
                get(ControlApiService::class, null) as ControlApiService,
                get(NetworkMappers::class, null) as NetworkMappers
            )
        }, Kind.Singleton)
        val dataSourceFactory = DefinitionHelper.saveSingle(dataSourceDefinition, module,
            ExtensionsHelper.indexKey(dataSourceDefinition.primaryType, null, rootQualifier), false)
        if (module.createdAtStart) {
            module.eagerInstances.add(dataSourceFactory)
        }
    }

    // Each registration yields the qualifier of the definition that follows it
    private fun registerMappersBindings(module: Module) {
        val rootQualifier = ScopeRegistry.rootScopeQualifier
        // None of these factories is added to module.eagerInstances, so nothing here is created
        // eagerly, whatever module.createdAtStart is set to.
        val factory = Kind.Factory

        // NetworkMappers is the only type in this module with a null qualifier, which is what
        // get(NetworkMappers::class, null) in ConfigApiDataSource matches. The name
        // METADATA_MAPPER given with it becomes the qualifier of the first Function1 definition.
        val networkMappersDefinition = BeanDefinition(rootQualifier, NetworkMappers::class, null,
            ScreenMappersDefinition, factory)
        val metadataMapper = BenefitsMapper.saveFactoryAndName(networkMappersDefinition, module,
            ExtensionsHelper.indexKey(networkMappersDefinition.primaryType, null, rootQualifier), false, "METADATA_MAPPER")

        // Every later definition shares the type Function1, so the qualifier is the only thing that
        // tells them apart in indexKey.
        val metadataDefinition = BeanDefinition(rootQualifier, Function1::class, metadataMapper,
            ContextMapperDefinition, factory)
        // For example, metadataDefinition is keyed by Function1 plus metadataMapper, and storing
        // it under the name ASSETS_MAPPER returns the qualifier that assetsDefinition uses next.
        // Swapping any two steps would shift every later qualifier by one.
        val assetsMapper = BenefitsMapper.saveFactoryAndName(metadataDefinition, module,
            ExtensionsHelper.indexKey(metadataDefinition.primaryType, metadataMapper, rootQualifier), false, "ASSETS_MAPPER")

        val assetsDefinition = BeanDefinition(rootQualifier, Function1::class, assetsMapper,
            TextBlocksMapperDefinition, factory)
        val entriesMapper = BenefitsMapper.saveFactoryAndName(assetsDefinition, module,
            ExtensionsHelper.indexKey(assetsDefinition.primaryType, assetsMapper, rootQualifier), false, "ENTRIES_MAPPER")

        val entriesDefinition = BeanDefinition(rootQualifier, Function1::class, entriesMapper,
            ContainerMapperDefinition, factory)
        val entryMapper = BenefitsMapper.saveFactoryAndName(entriesDefinition, module,
            ExtensionsHelper.indexKey(entriesDefinition.primaryType, entriesMapper, rootQualifier), false, "ENTRY_MAPPER")

        val entryDefinition = BeanDefinition(rootQualifier, Function1::class, entryMapper,
            ContentMapperDefinition, factory)
        // The returned globalMenu qualifier goes to the definition built from
        // MenuEntriesMapperFactory, following the same one-step offset as the rest of the chain.
        val globalMenu = BenefitsMapper.saveFactoryAndName(entryDefinition, module,
            ExtensionsHelper.indexKey(entryDefinition.primaryType, entryMapper, rootQualifier), false, "GLOBAL_MENU")

        val globalMenuDefinition = BeanDefinition(rootQualifier, Function1::class, globalMenu,
            MenuEntriesMapperFactory, factory)
        val menuItem = BenefitsMapper.saveFactoryAndName(globalMenuDefinition, module,
            ExtensionsHelper.indexKey(globalMenuDefinition.primaryType, globalMenu, rootQualifier), false, "MENU_ITEM")

        val menuItemDefinition = BeanDefinition(rootQualifier, Function1::class, menuItem,
            MenuItemsMapperFactory, factory)
        val content = BenefitsMapper.saveFactoryAndName(menuItemDefinition, module,
            ExtensionsHelper.indexKey(menuItemDefinition.primaryType, menuItem, rootQualifier), false, "CONTENT")

        val contentDefinition = BeanDefinition(rootQualifier, Function1::class, content,
            ContentMapperFactory, factory)
        val container = BenefitsMapper.saveFactoryAndName(contentDefinition, module,
            ExtensionsHelper.indexKey(contentDefinition.primaryType, content, rootQualifier), false, "CONTAINER")

        val containerDefinition = BeanDefinition(rootQualifier, Function1::class, container,
            ContainerMapperFactory, factory)
        val featureCarousel = BenefitsMapper.saveFactoryAndName(containerDefinition, module,
            ExtensionsHelper.indexKey(containerDefinition.primaryType, container, rootQualifier), false, "FEATURE_CAROUSEL")

        val featureCarouselDefinition = BeanDefinition(rootQualifier, Function1::class, featureCarousel,
            EntriesMapperDefinition, factory)
        val textBlocks = BenefitsMapper.saveFactoryAndName(featureCarouselDefinition, module,
            ExtensionsHelper.indexKey(featureCarouselDefinition.primaryType, featureCarousel, rootQualifier), false, "TEXT_BLOCKS")

        val textBlocksDefinition = BeanDefinition(rootQualifier, Function1::class, textBlocks,
            ItemMapperDefinition, factory)
        val welcomeModal = BenefitsMapper.saveFactoryAndName(textBlocksDefinition, module,
            ExtensionsHelper.indexKey(textBlocksDefinition.primaryType, textBlocks, rootQualifier), false, "WELCOME_MODAL_MAPPER")

        val welcomeModalDefinition = BeanDefinition(rootQualifier, Function1::class, welcomeModal,
            MetadataMapperDefinition, factory)
        val welcomeAgeSelector = BenefitsMapper.saveFactoryAndName(welcomeModalDefinition, module,
            ExtensionsHelper.indexKey(welcomeModalDefinition.primaryType, welcomeModal, rootQualifier), false,
            "WELCOME_AGE_SELECTOR_MAPPER")

        val welcomeAgeSelectorDefinition = BeanDefinition(rootQualifier, Function1::class, welcomeAgeSelector,
            ImageMapperDefinition, factory)
        val welcomeAgeSelectorItem = BenefitsMapper.saveFactoryAndName(welcomeAgeSelectorDefinition, module,
            ExtensionsHelper.indexKey(welcomeAgeSelectorDefinition.primaryType, welcomeAgeSelector, rootQualifier), false,
            "WELCOME_AGE_SELECTOR_ITEM_MAPPER")

        // The last definition takes welcomeAgeSelectorItem as its qualifier and yields no new one,
        // so the chain stops here.
        val welcomeAgeSelectorItemDefinition = BeanDefinition(rootQualifier, Function1::class, welcomeAgeSelectorItem,
            PaginationMapperDefinition, factory)
        // DefinitionRegistrar is the same class imported above as BenefitsMapper; this step uses
        // its saveFactory variant, which takes no name argument and returns nothing that is used.
        DefinitionRegistrar.saveFactory(welcomeAgeSelectorItemDefinition, module,
            ExtensionsHelper.indexKey(welcomeAgeSelectorItemDefinition.primaryType, welcomeAgeSelectorItem, rootQualifier), false)
    }
}
