package app.di

import app.gateway.AmagiGateway
import com.bravolor.sensical.data.xml.repository.XmlApiDataSource
import com.bravolor.tiktok.ui.extensions.ExtensionsHelper
import di.modules.DefinitionHelper
import di.modules.DefinitionRegistrar
import di.modules.createdAtStart
import kotlin.jvm.internal.Lambda
import kotlin.Function1 as l_2
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import app.koin.registry.ScopeRegistry

internal object RepositoryModule : Lambda<Any?>(1), l_2<Any?, Any?> {
    override fun invoke(rawModule: Any?): Any? {
        val module = rawModule as Module
        val rootQualifier = ScopeRegistry.rootScopeQualifier

        // Register an AmagiGateway wrapping the xml data source
        val wrapperDefinition = BeanDefinition(
            rootQualifier,
            AmagiGateway::class,
            null,
            XmlRepositoryWrapperFactory,
            Kind.Factory
        )
        // Koin resolves the data source only when the gateway is requested, so registering it
        // second is fine.
        DefinitionHelper.registerDefinition(
            wrapperDefinition,
            module,
            ExtensionsHelper.definitionKey(wrapperDefinition.primaryType, null, rootQualifier),
            false
        )

        // Register the concrete data source as a singleton
        val dataSourceDef = BeanDefinition(
            rootQualifier,
            XmlApiDataSource::class,
            null,
            XmlRepositoryFactory,
            Kind.Singleton
        )
        // DefinitionRegistrar.register returns the instance factory, which is needed for
        // module.eagerInstances
        // below; registerDefinition gives nothing back.
        val instanceFactory: org.koin.core.instance.SingleInstanceFactory<*> = DefinitionRegistrar.register(
            dataSourceDef,
            module,
            ExtensionsHelper.definitionKey(dataSourceDef.primaryType, null, rootQualifier),
            false
        )
        // Also track the factory in the module's list when its flag is set
        if (module.createdAtStart) {
            module.eagerInstances.add(instanceFactory)
        }

        return Unit
    }
}
