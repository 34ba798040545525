/*
 * Builds the app's Koin module: one AnalyticsManager singleton, made from the Android application
 * and a new AnalyticsConfig. It also holds four factories, for AnalyticsFacade, AnalyticsHolder,
 * AnalyticsReporter and AnalyticsWrapper, and each one gets that manager. Every definition uses
 * the root scope qualifier and no qualifier of its own, is keyed by ExtensionsHelper.definitionKey
 * on its primary type, and is saved with override disallowed. The singleton is saved through
 * DefinitionRegistrar.registerSingle, and the factories go through
 * DefinitionHelper.registerDefinition. Each factory's get runs only when that factory is resolved,
 * so the factories receive the one shared manager.
 */
package di.modules

import analytics.AnalyticsConfig
import analytics2.AnalyticsWrapper
import analytics3.AnalyticsManager
import app.analytics2.AnalyticsHolder
import com.bravolor.tiktok.ui.extensions.ExtensionsHelper
import facade.AnalyticsFacade
import reporter.AnalyticsReporter
import app.koin.registry.ScopeRegistry
import org.koin.android.ext.koin.androidApplication
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.core.qualifier.Qualifier
import org.koin.dsl.module

/**
 * 用于定义应用程序中的核心依赖注入模块
 */
object KoinModules {
    /**
     * 应用程序主要模块
     * 包含了分析相关的所有服务和管理器
     */
    @JvmField
    val appModule: Module = module {
        // Naming the receiver lets the block hand the module under construction to the
        // registration helpers and read its createdAtStart flag.
        val module: Module = this
        // One qualifier serves as each BeanDefinition's scope qualifier and as the third part of
        // each key, so lookups and saved keys stay aligned.
        val rootQualifier: Qualifier = ScopeRegistry.rootScopeQualifier

        /**
         * 注册单例实例
         * 确保在整个应用程序生命周期中只有一个分析管理器实例
         */
        val managerDefinition = BeanDefinition(
            rootQualifier,
            AnalyticsManager::class,
            null,
            { AnalyticsManager(androidApplication(), AnalyticsConfig()) },
            Kind.Singleton
        )
        // Unlike the factories below, the singleton goes through registerSingle, and its
        // returned factory is kept so it can be queued for eager start.
        val managerFactory = DefinitionRegistrar.registerSingle(
            managerDefinition,
            module,
            ExtensionsHelper.definitionKey(managerDefinition.primaryType, null, rootQualifier),
            false
        )
        // 模块要求启动时创建的单例
        if (module.createdAtStart) {
            // Only this singleton is ever added to module.eagerInstances; the four factory
            // definitions never are.
            module.eagerInstances.add(managerFactory)
        }

        /**
         * 工厂定义：每次请求创建新的实例
         * 以下所有服务都依赖于 AnalyticsManager
         */
        val facadeDefinition = BeanDefinition(
            rootQualifier,
            AnalyticsFacade::class,
            null,
            { AnalyticsFacade(get(AnalyticsManager::class, null)) },
            Kind.Factory
        )
        // The null second argument matches the null qualifier in facadeDefinition; the factory
        // that saveFactory returns is not kept here.
        DefinitionHelper.registerDefinition(facadeDefinition, module, ExtensionsHelper.definitionKey(facadeDefinition.primaryType, null, rootQualifier), false)

        // Same shape as the facade: a new AnalyticsHolder per request, wrapping the shared
        // manager.
        val holderDefinition = BeanDefinition(
            rootQualifier,
            AnalyticsHolder::class,
            null,
            { AnalyticsHolder(get(AnalyticsManager::class, null)) },
            Kind.Factory
        )
        DefinitionHelper.registerDefinition(holderDefinition, module, ExtensionsHelper.definitionKey(holderDefinition.primaryType, null, rootQualifier), false)

        val reporterDefinition = BeanDefinition(
            rootQualifier,
            AnalyticsReporter::class,
            null,
            { AnalyticsReporter(get(AnalyticsManager::class, null)) },
            Kind.Factory
        )
        // false goes in as allowOverride, as for every definition in this module.
        DefinitionHelper.registerDefinition(reporterDefinition, module, ExtensionsHelper.definitionKey(reporterDefinition.primaryType, null, rootQualifier), false)

        val wrapperDefinition = BeanDefinition(
            rootQualifier,
            AnalyticsWrapper::class,
            null,
            { AnalyticsWrapper(get(AnalyticsManager::class, null)) },
            Kind.Factory
        )
        // This is the last of the four factories; the block adds no further definitions.
        DefinitionHelper.registerDefinition(wrapperDefinition, module, ExtensionsHelper.definitionKey(wrapperDefinition.primaryType, null, rootQualifier), false)
    }
}
