package app.di3

import api.ControlApiService
import com.bravolor.sensical.data.benefits.BenefitsMapper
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

/**
 * Three separate modules: ConfigApiDataSource pulls ControlApiService from retrofitModule and
 * NetworkMappers from mappersModule, so all three must be loaded together.
 */
object ControlModules {
    val retrofitModule = androidx.paging.multicast.i_2.f { registerRetrofitBindings(this) }
    val repositoryModule = androidx.paging.multicast.i_2.f { registerRepositoryBindings(this) }
    val mappersModule = androidx.paging.multicast.i_2.f { registerMappersBindings(this) }

    private fun registerRetrofitBindings(module: ei.a_2) {
        val rootQualifier = hi.b_2.c

        // Factory kind builds a new ControlApiService on each lookup, but every one is created
        // from the single Retrofit instance registered below.
        val apiDefinition = bi.a_2(rootQualifier, ControlApiService::class, null, {
            // This name must match the "CONTROL_RETROFIT" passed to saveFactoryAndName, since that
            // call yields the qualifier the Retrofit single is keyed under.
            val retrofit = a(null, Retrofit::class, androidx.savedstate.a_2.c("CONTROL_RETROFIT")) as Retrofit
            retrofit.create(ControlApiService::class.java)
        }, bi.c_2.Factory)
        // Registers the API factory and yields the qualifier of the Retrofit single below
        val controlRetrofit = BenefitsMapper.saveFactoryAndName(apiDefinition, module,
            ExtensionsHelper.indexKey(apiDefinition.b, null, rootQualifier), false, "CONTROL_RETROFIT")

        // Keyed by controlRetrofit rather than null, so an unqualified Retrofit lookup will not
        // find this instance.
        val retrofitDefinition = bi.a_2(rootQualifier, Retrofit::class, controlRetrofit, {
            // The OkHttpClient is looked up without a qualifier, so it has to be bound elsewhere
            // with no name.
            Retrofit.Builder()
                .baseUrl("https://api.one.accedo.tv")
                .client(a(null, OkHttpClient::class, null) as OkHttpClient)
                .addConverterFactory(ji.a_2(GsonBuilder().create()))
                .build()
        }, bi.c_2.Singleton)
        val retrofitFactory = DefinitionHelper.saveSingle(retrofitDefinition, module,
            ExtensionsHelper.indexKey(retrofitDefinition.b, controlRetrofit, rootQualifier), false)
        // Singles created at start are queued as eager instances
        if (module.a) {
            module.b.add(retrofitFactory)
        }
    }

    private fun registerRepositoryBindings(module: ei.a_2) {
        val rootQualifier = hi.b_2.c

        // The lambda runs only when the repository is resolved, not during registration, so the
        // two singles defined below this one are already registered by then.
        val repositoryDefinition = bi.a_2(rootQualifier, ConfigRepository::class, null, {
            ConfigRepositoryImpl(
                a(null, RepositoryDependencies::class, null) as RepositoryDependencies,
                a(null, ConfigApiDataSource::class, null) as ConfigApiDataSource,
                androidx.navigation.fragment.c_2.c(this)
            )
        }, bi.c_2.Singleton)
        val repositoryFactory = DefinitionHelper.saveSingle(repositoryDefinition, module,
            ExtensionsHelper.indexKey(repositoryDefinition.b, null, rootQualifier), false)
        if (module.a) {
            module.b.add(repositoryFactory)
        }

        val dependenciesDefinition = bi.a_2(rootQualifier, RepositoryDependencies::class, null, {
            RepositoryDependencies()
        }, bi.c_2.Singleton)
        val dependenciesFactory = DefinitionHelper.saveSingle(dependenciesDefinition, module,
            ExtensionsHelper.indexKey(dependenciesDefinition.b, null, rootQualifier), false)
        if (module.a) {
            module.b.add(dependenciesFactory)
        }

        // Resolves NetworkMappers with a null qualifier, which matches the unnamed NetworkMappers
        // factory in mappersModule.
        val dataSourceDefinition = bi.a_2(rootQualifier, ConfigApiDataSource::class, null, {
            ConfigApiDataSource(
                androidx.navigation.fragment.c_2.c(this),
                a(null, ControlApiService::class, null) as ControlApiService,
                a(null, NetworkMappers::class, null) as NetworkMappers
            )
        }, bi.c_2.Singleton)
        val dataSourceFactory = DefinitionHelper.saveSingle(dataSourceDefinition, module,
            ExtensionsHelper.indexKey(dataSourceDefinition.b, null, rootQualifier), false)
        if (module.a) {
            module.b.add(dataSourceFactory)
        }
    }

    // Each registration yields the qualifier of the definition that follows it
    private fun registerMappersBindings(module: ei.a_2) {
        val rootQualifier = hi.b_2.c
        // None of these factories is added to module.b, so nothing here is created eagerly,
        // whatever module.a is set to.
        val factory = bi.c_2.Factory

        // This is the only unqualified entry in the chain, so NetworkMappers resolves with a null
        // qualifier.
        val networkMappersDefinition = bi.a_2(rootQualifier, NetworkMappers::class, null,
            ScreenMappersDefinition.INSTANCE, factory)
        val metadataMapper = BenefitsMapper.saveFactoryAndName(networkMappersDefinition, module,
            ExtensionsHelper.indexKey(networkMappersDefinition.b, null, rootQualifier), false, "METADATA_MAPPER")

        // Every later definition shares the type sf.l_2, so the qualifier is the only thing that
        // tells them apart in indexKey.
        val metadataDefinition = bi.a_2(rootQualifier, sf.l_2::class, metadataMapper,
            ContextMapperDefinition.INSTANCE, factory)
        val assetsMapper = BenefitsMapper.saveFactoryAndName(metadataDefinition, module,
            ExtensionsHelper.indexKey(metadataDefinition.b, metadataMapper, rootQualifier), false, "ASSETS_MAPPER")

        val assetsDefinition = bi.a_2(rootQualifier, sf.l_2::class, assetsMapper,
            TextBlocksMapperDefinition.INSTANCE, factory)
        val entriesMapper = BenefitsMapper.saveFactoryAndName(assetsDefinition, module,
            ExtensionsHelper.indexKey(assetsDefinition.b, assetsMapper, rootQualifier), false, "ENTRIES_MAPPER")

        val entriesDefinition = bi.a_2(rootQualifier, sf.l_2::class, entriesMapper,
            ContainerMapperDefinition.INSTANCE, factory)
        val entryMapper = BenefitsMapper.saveFactoryAndName(entriesDefinition, module,
            ExtensionsHelper.indexKey(entriesDefinition.b, entriesMapper, rootQualifier), false, "ENTRY_MAPPER")

        val entryDefinition = bi.a_2(rootQualifier, sf.l_2::class, entryMapper,
            ContentMapperDefinition.INSTANCE, factory)
        val globalMenu = BenefitsMapper.saveFactoryAndName(entryDefinition, module,
            ExtensionsHelper.indexKey(entryDefinition.b, entryMapper, rootQualifier), false, "GLOBAL_MENU")

        val globalMenuDefinition = bi.a_2(rootQualifier, sf.l_2::class, globalMenu,
            MenuEntriesMapperFactory.INSTANCE, factory)
        val menuItem = BenefitsMapper.saveFactoryAndName(globalMenuDefinition, module,
            ExtensionsHelper.indexKey(globalMenuDefinition.b, globalMenu, rootQualifier), false, "MENU_ITEM")

        val menuItemDefinition = bi.a_2(rootQualifier, sf.l_2::class, menuItem,
            MenuItemsMapperFactory.INSTANCE, factory)
        val content = BenefitsMapper.saveFactoryAndName(menuItemDefinition, module,
            ExtensionsHelper.indexKey(menuItemDefinition.b, menuItem, rootQualifier), false, "CONTENT")

        val contentDefinition = bi.a_2(rootQualifier, sf.l_2::class, content,
            ContentMapperFactory.INSTANCE, factory)
        val container = BenefitsMapper.saveFactoryAndName(contentDefinition, module,
            ExtensionsHelper.indexKey(contentDefinition.b, content, rootQualifier), false, "CONTAINER")

        val containerDefinition = bi.a_2(rootQualifier, sf.l_2::class, container,
            ContainerMapperFactory.INSTANCE, factory)
        val featureCarousel = BenefitsMapper.saveFactoryAndName(containerDefinition, module,
            ExtensionsHelper.indexKey(containerDefinition.b, container, rootQualifier), false, "FEATURE_CAROUSEL")

        val featureCarouselDefinition = bi.a_2(rootQualifier, sf.l_2::class, featureCarousel,
            EntriesMapperDefinition.INSTANCE, factory)
        val textBlocks = BenefitsMapper.saveFactoryAndName(featureCarouselDefinition, module,
            ExtensionsHelper.indexKey(featureCarouselDefinition.b, featureCarousel, rootQualifier), false, "TEXT_BLOCKS")

        val textBlocksDefinition = bi.a_2(rootQualifier, sf.l_2::class, textBlocks,
            ItemMapperDefinition.INSTANCE, factory)
        val welcomeModal = BenefitsMapper.saveFactoryAndName(textBlocksDefinition, module,
            ExtensionsHelper.indexKey(textBlocksDefinition.b, textBlocks, rootQualifier), false, "WELCOME_MODAL_MAPPER")

        val welcomeModalDefinition = bi.a_2(rootQualifier, sf.l_2::class, welcomeModal,
            MetadataMapperDefinition.INSTANCE, factory)
        val welcomeAgeSelector = BenefitsMapper.saveFactoryAndName(welcomeModalDefinition, module,
            ExtensionsHelper.indexKey(welcomeModalDefinition.b, welcomeModal, rootQualifier), false,
            "WELCOME_AGE_SELECTOR_MAPPER")

        val welcomeAgeSelectorDefinition = bi.a_2(rootQualifier, sf.l_2::class, welcomeAgeSelector,
            ImageMapperDefinition.INSTANCE, factory)
        val welcomeAgeSelectorItem = BenefitsMapper.saveFactoryAndName(welcomeAgeSelectorDefinition, module,
            ExtensionsHelper.indexKey(welcomeAgeSelectorDefinition.b, welcomeAgeSelector, rootQualifier), false,
            "WELCOME_AGE_SELECTOR_ITEM_MAPPER")

        val welcomeAgeSelectorItemDefinition = bi.a_2(rootQualifier, sf.l_2::class, welcomeAgeSelectorItem,
            PaginationMapperDefinition.INSTANCE, factory)
        // This is the end of the chain: it is saved without a name, so nothing takes a qualifier
        // from it. It is keyed by "WELCOME_AGE_SELECTOR_ITEM_MAPPER".
        DefinitionRegistrar.saveFactory(welcomeAgeSelectorItemDefinition, module,
            ExtensionsHelper.indexKey(welcomeAgeSelectorItemDefinition.b, welcomeAgeSelectorItem, rootQualifier), false)
    }
}
