/*
 * Fills the Koin module passed as rawModule with two root-scope factory definitions: StreamApi
 * built by XmlApiFactory and Retrofit built by RetrofitClientFactory. Both are Kind.Factory, so
 * each lookup creates a new instance. The Retrofit definition's qualifier is the value returned
 * when StreamApi is registered with the name AMAGI_RETROFIT. XmlApiFactory looks Retrofit up under
 * that same name.
 */
package app.di

import app.network.StreamApi
import di.modules.DefinitionRegistrar as BenefitsMapper
import com.bravolor.tiktok.ui.extensions.ExtensionsHelper
import di.modules.DefinitionHelper
import kotlin.jvm.internal.Lambda
import retrofit2.Retrofit
import kotlin.Function1 as l_2
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import app.koin.registry.ScopeRegistry

internal object NetworkModule : Lambda<Any?>(1), l_2<Any?, Any?> {
    override fun invoke(rawModule: Any?): Any? {
        val module = rawModule as Module
        val rootQualifier = ScopeRegistry.rootScopeQualifier

        // Create and register definitions
        val apiDefinition = BeanDefinition(
            rootQualifier,
            StreamApi::class,
            null,
            XmlApiFactory,
            Kind.Factory
        )
        // The result is used only as the qualifier of the Retrofit definition below.
        val apiQualifier = BenefitsMapper.registerBenefitsService(
            apiDefinition,
            module,
            ExtensionsHelper.definitionKey(apiDefinition.primaryType, null, rootQualifier),
            false,
            "AMAGI_RETROFIT"
        )

        val clientDefinition = BeanDefinition(
            rootQualifier,
            Retrofit::class,
            apiQualifier,
            RetrofitClientFactory,
            Kind.Factory
        )
        // Nothing comes back from registerDefinition, so this must be the last step.
        DefinitionHelper.registerDefinition(
            clientDefinition,
            module,
            ExtensionsHelper.definitionKey(clientDefinition.primaryType, apiQualifier, rootQualifier),
            false
        )

        return Unit
    }
}
