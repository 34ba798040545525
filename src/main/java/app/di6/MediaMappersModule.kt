/*
 * Registers MediaMappers and five mapper factories in a Koin module, each as a factory definition
 * in the root scope. The registrations form a chain: each registerFactory call is given a name and
 * returns the qualifier that the next definition is declared with, so the calls must run in this
 * order. All five mappers share the primary type Function1, so their index keys differ only by
 * qualifier. The final definition goes through DefinitionHelper and is given no name.
 */
package app.di6

import di.modules.DefinitionRegistrar as BenefitsMapper
import com.bravolor.sensical.data.media.mappers.MediaMappers
import com.bravolor.tiktok.ui.extensions.ExtensionsHelper
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind as DefinitionKind
import di.modules.DefinitionHelper
import org.koin.core.module.Module as ModuleBuilder
import app.koin.registry.ScopeRegistry

object MediaMappersModule : (ModuleBuilder) -> Unit {
    override fun invoke(module: ModuleBuilder) {
        val rootQualifier = ScopeRegistry.rootScopeQualifier
        val kind = DefinitionKind.Factory

        val mediaMappersDefinition =
            BeanDefinition(rootQualifier, MediaMappers::class, null, MediaMapperFactory, kind)
        // MediaMappers is registered without a qualifier, which matches the unqualified lookup in
        // MediaRepositoryFactory.
        val topicsQualifier = BenefitsMapper.registerFactory(
            mediaMappersDefinition,
            module,
            ExtensionsHelper.indexKey(mediaMappersDefinition.primaryType, null, rootQualifier),
            false,
            "TOPICS_MAPPER"
        )

        val topicsMapperDefinition =
            BeanDefinition(rootQualifier, Function1::class, topicsQualifier, ContentMapperFactory, kind)
        val topicQualifier = BenefitsMapper.registerFactory(
            topicsMapperDefinition,
            module,
            ExtensionsHelper.indexKey(topicsMapperDefinition.primaryType, topicsQualifier, rootQualifier),
            false,
            "TOPIC_MAPPER"
        )

        val topicMapperDefinition =
            BeanDefinition(rootQualifier, Function1::class, topicQualifier, SeriesMapperFactory, kind)
        val showsQualifier = BenefitsMapper.registerFactory(
            topicMapperDefinition,
            module,
            ExtensionsHelper.indexKey(topicMapperDefinition.primaryType, topicQualifier, rootQualifier),
            false,
            "SHOWS_MAPPER"
        )

        val showsMapperDefinition =
            BeanDefinition(rootQualifier, Function1::class, showsQualifier, ShowMapperProvider, kind)
        val showQualifier = BenefitsMapper.registerFactory(
            showsMapperDefinition,
            module,
            ExtensionsHelper.indexKey(showsMapperDefinition.primaryType, showsQualifier, rootQualifier),
            false,
            "SHOW_MAPPER"
        )

        val showMapperDefinition =
            BeanDefinition(rootQualifier, Function1::class, showQualifier, ShowsMapperProvider, kind)
        val heroQualifier = BenefitsMapper.registerFactory(
            showMapperDefinition,
            module,
            ExtensionsHelper.indexKey(showMapperDefinition.primaryType, showQualifier, rootQualifier),
            false,
            "HERO_MAPPER"
        )

        val heroMapperDefinition =
            BeanDefinition(rootQualifier, Function1::class, heroQualifier, TopicMapperProvider, kind)
        // No definition follows the HeroListMapper one, so this call is given no name.
        DefinitionHelper.registerFactory(
            heroMapperDefinition,
            module,
            ExtensionsHelper.indexKey(heroMapperDefinition.primaryType, heroQualifier, rootQualifier),
            false
        )
    }
}
