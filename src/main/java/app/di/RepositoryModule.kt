package app.di

import app.gateway.AmagiGateway
import com.bravolor.sensical.data.xml.repository.XmlApiDataSource
import com.bravolor.tiktok.ui.extensions.ExtensionsHelper
import di.modules.DefinitionHelper
import di.modules.DefinitionRegistrar
import kotlin.jvm.internal.Lambda
import sf.l_2

internal object RepositoryModule : Lambda<Any?>(1), l_2 {
    override fun d(rawModule: Any?): Any? {
        val module = rawModule as ei.a_2
        val rootQualifier = hi.b_2.c

        // Register an AmagiGateway wrapping the xml data source
        val wrapperDefinition = bi.a_2(
            rootQualifier,
            AmagiGateway::class,
            null,
            XmlRepositoryWrapperFactory,
            bi.c_2.Factory
        )
        // Koin resolves the data source only when the gateway is requested, so registering it
        // second is fine.
        DefinitionHelper.registerDefinition(
            wrapperDefinition,
            module,
            ExtensionsHelper.definitionKey(wrapperDefinition.b, null, rootQualifier),
            false
        )

        // Register the concrete data source as a singleton
        val dataSourceDef = bi.a_2(
            rootQualifier,
            XmlApiDataSource::class,
            null,
            XmlRepositoryFactory,
            bi.c_2.Singleton
        )
        // DefinitionRegistrar.register returns the instance factory, which is needed for module.b
        // below; registerDefinition gives nothing back.
        val instanceFactory: org.koin.core.instance.d_2 = DefinitionRegistrar.register(
            dataSourceDef,
            module,
            ExtensionsHelper.definitionKey(dataSourceDef.b, null, rootQualifier),
            false
        )
        // Also track the factory in the module's list when its flag is set
        if (module.a) {
            module.b.add(instanceFactory)
        }

        return Unit
    }
}
