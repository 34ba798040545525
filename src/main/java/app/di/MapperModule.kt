package app.di

import app.mapper.MapperAggregator
import com.bravolor.sensical.data.benefits.BenefitsMapper
import com.bravolor.tiktok.ui.extensions.ExtensionsHelper
import di.modules.DefinitionHelper
import kotlin.jvm.internal.Lambda
import sf.l_2

internal object MapperModule : Lambda<Any?>(1), l_2 {
    override fun d(rawModule: Any?): Any? {
        val module = rawModule as ei.a_2
        val rootQualifier = hi.b_2.c

        // Define aggregator that depends on two mapper instances
        val aggregatorDefinition = bi.a_2(
            rootQualifier,
            MapperAggregator::class,
            null,
            MapperAggregatorFactory,
            bi.c_2.Factory
        )
        // MapperAggregator itself has no qualifier, matching the unqualified lookup in
        // XmlRepositoryFactory.
        val aggregatorQualifier = BenefitsMapper.registerBenefitsService(
            aggregatorDefinition,
            module,
            ExtensionsHelper.definitionKey(aggregatorDefinition.b, null, rootQualifier),
            false,
            "EPG_MAPPER"
        )

        // Register named mapper factories that return object singletons
        val d1Def = bi.a_2(
            rootQualifier,
            l_2::class,
            aggregatorQualifier,
            DefaultMapperFactory,
            bi.c_2.Factory
        )
        // Each registration's returned value qualifies the next definition. EPG_MAPPER and
        // VMAP_MAPPER must match the names MapperAggregatorFactory resolves.
        val d1Qual = BenefitsMapper.registerBenefitsService(
            d1Def,
            module,
            ExtensionsHelper.definitionKey(d1Def.b, aggregatorQualifier, rootQualifier),
            false,
            "VMAP_MAPPER"
        )

        // Keyed with d1Qual rather than aggregatorQualifier, so the two l_2 definitions get
        // distinct keys.
        val d2Def = bi.a_2(
            rootQualifier,
            l_2::class,
            d1Qual,
            FallbackMapperFactory,
            bi.c_2.Factory
        )
        DefinitionHelper.registerDefinition(
            d2Def,
            module,
            ExtensionsHelper.definitionKey(d2Def.b, d1Qual, rootQualifier),
            false
        )

        return Unit
    }
}
