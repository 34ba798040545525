package app.di

import app.network.StreamApi
import com.bravolor.sensical.data.benefits.BenefitsMapper
import com.bravolor.tiktok.ui.extensions.ExtensionsHelper
import di.modules.DefinitionHelper
import kotlin.jvm.internal.Lambda
import retrofit2.Retrofit
import sf.l_2

internal object NetworkModule : Lambda<Any?>(1), l_2 {
    override fun d(rawModule: Any?): Any? {
        val module = rawModule as ei.a_2
        val rootQualifier = hi.b_2.c

        // Create and register definitions
        val apiDefinition = bi.a_2(
            rootQualifier,
            StreamApi::class,
            null,
            XmlApiFactory,
            bi.c_2.Factory
        )
        // The returned value is the qualifier on the Retrofit definition below. XmlApiFactory
        // looks Retrofit up under AMAGI_RETROFIT, so both names must agree.
        val apiQualifier = BenefitsMapper.registerBenefitsService(
            apiDefinition,
            module,
            ExtensionsHelper.definitionKey(apiDefinition.b, null, rootQualifier),
            false,
            "AMAGI_RETROFIT"
        )

        // StreamApi is registered without a qualifier, matching the unqualified lookup in
        // XmlRepositoryFactory.
        val clientDefinition = bi.a_2(
            rootQualifier,
            Retrofit::class,
            apiQualifier,
            RetrofitClientFactory,
            bi.c_2.Factory
        )
        DefinitionHelper.registerDefinition(
            clientDefinition,
            module,
            ExtensionsHelper.definitionKey(clientDefinition.b, apiQualifier, rootQualifier),
            false
        )

        return Unit
    }
}
