package di.modules

import analytics.AnalyticsConfig
import analytics2.AnalyticsWrapper
import analytics3.AnalyticsManager
import app.analytics2.AnalyticsHolder
import com.bravolor.tiktok.ui.extensions.ExtensionsHelper
import facade.AnalyticsFacade
import reporter.AnalyticsReporter

/**
 * 用于定义应用程序中的核心依赖注入模块
 */
object KoinModules {
    /**
     * 应用程序主要模块
     * 包含了分析相关的所有服务和管理器
     */
    @JvmField
    val appModule: ei.a_2 = androidx.paging.multicast.i_2.f { module: ei.a_2 ->
        val rootQualifier: gi.b_2 = hi.b_2.c

        /**
         * 注册单例实例
         * 确保在整个应用程序生命周期中只有一个分析管理器实例
         */
        val managerDefinition = bi.a_2(
            rootQualifier,
            AnalyticsManager::class,
            null,
            { AnalyticsManager(androidx.navigation.fragment.c_2.b(this), AnalyticsConfig()) },
            bi.c_2.Singleton
        )
        // Unlike the factories below, the singleton goes through SingleRegistration, and its
        // returned factory is kept so it can be queued for eager start.
        val managerFactory = SingleRegistration.registerSingle(
            managerDefinition,
            module,
            ExtensionsHelper.definitionKey(managerDefinition.b, null, rootQualifier),
            false
        )
        // 模块要求启动时创建的单例
        if (module.a) {
            // Only this singleton is ever added to module.b; the four factory definitions never
            // are.
            module.b.add(managerFactory)
        }

        /**
         * 工厂定义：每次请求创建新的实例
         * 以下所有服务都依赖于 AnalyticsManager
         */
        val facadeDefinition = bi.a_2(
            rootQualifier,
            AnalyticsFacade::class,
            null,
            { AnalyticsFacade(a(null, AnalyticsManager::class, null)) },
            bi.c_2.Factory
        )
        // Factory kind: every request builds a new AnalyticsFacade, while the AnalyticsManager it
        // receives is resolved from the singleton definition above.
        DefinitionHelper.registerDefinition(facadeDefinition, module, ExtensionsHelper.definitionKey(facadeDefinition.b, null, rootQualifier), false)

        val holderDefinition = bi.a_2(
            rootQualifier,
            AnalyticsHolder::class,
            null,
            { AnalyticsHolder(a(null, AnalyticsManager::class, null)) },
            bi.c_2.Factory
        )
        // Same pattern as the facade: a fresh AnalyticsHolder per request, sharing the one
        // AnalyticsManager.
        DefinitionHelper.registerDefinition(holderDefinition, module, ExtensionsHelper.definitionKey(holderDefinition.b, null, rootQualifier), false)

        val reporterDefinition = bi.a_2(
            rootQualifier,
            AnalyticsReporter::class,
            null,
            { AnalyticsReporter(a(null, AnalyticsManager::class, null)) },
            bi.c_2.Factory
        )
        DefinitionHelper.registerDefinition(reporterDefinition, module, ExtensionsHelper.definitionKey(reporterDefinition.b, null, rootQualifier), false)

        val wrapperDefinition = bi.a_2(
            rootQualifier,
            AnalyticsWrapper::class,
            null,
            { AnalyticsWrapper(a(null, AnalyticsManager::class, null)) },
            bi.c_2.Factory
        )
        DefinitionHelper.registerDefinition(wrapperDefinition, module, ExtensionsHelper.definitionKey(wrapperDefinition.b, null, rootQualifier), false)
    }
}
