/*
 * Fills the Koin module passed as rawModule with three root-scope factory definitions: a
 * MapperAggregator built by MapperAggregatorFactory, then two Function1 definitions that hand out
 * DefaultMapper and FallbackMapper. Each definition is registered under a key built from its
 * primary type, its qualifier and the root qualifier. The value returned by one
 * registerBenefitsService call becomes the qualifier of the next BeanDefinition, so the three
 * steps must run in this order. The function returns Unit.
 */
package app.di

import app.mapper.MapperAggregator
import di.modules.DefinitionRegistrar as BenefitsMapper
import com.bravolor.tiktok.ui.extensions.ExtensionsHelper
import di.modules.DefinitionHelper
import kotlin.jvm.internal.Lambda
import kotlin.Function1 as l_2
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import app.koin.registry.ScopeRegistry

internal object MapperModule : Lambda<Any?>(1), l_2<Any?, Any?> {
    override fun invoke(rawModule: Any?): Any? {
        val module = rawModule as Module
        val rootQualifier = ScopeRegistry.rootScopeQualifier

        // Define aggregator that depends on two mapper instances
        val aggregatorDefinition = BeanDefinition(
            rootQualifier,
            MapperAggregator::class,
            null,
            MapperAggregatorFactory,
            Kind.Factory
        )
        // The result is used only as the qualifier of the next definition. The name passed here is
        // EPG_MAPPER.
        val aggregatorQualifier = BenefitsMapper.registerBenefitsService(
            aggregatorDefinition,
            module,
            ExtensionsHelper.definitionKey(aggregatorDefinition.primaryType, null, rootQualifier),
            false,
            "EPG_MAPPER"
        )

        // Register named mapper factories that return object singletons
        val d1Def = BeanDefinition(
            rootQualifier,
            l_2::class,
            aggregatorQualifier,
            DefaultMapperFactory,
            Kind.Factory
        )
        val d1Qual = BenefitsMapper.registerBenefitsService(
            d1Def,
            module,
            ExtensionsHelper.definitionKey(d1Def.primaryType, aggregatorQualifier, rootQualifier),
            false,
            "VMAP_MAPPER"
        )

        // This definition is qualified by the value returned from the VMAP_MAPPER registration. It
        // is registered through registerDefinition, which gives nothing back, so the chain ends
        // here.
        val d2Def = BeanDefinition(
            rootQualifier,
            l_2::class,
            d1Qual,
            FallbackMapperFactory,
            Kind.Factory
        )
        DefinitionHelper.registerDefinition(
            d2Def,
            module,
            ExtensionsHelper.definitionKey(d2Def.primaryType, d1Qual, rootQualifier),
            false
        )

        return Unit
    }
}
