/*
 * Koin factory that assembles MediaMappers from five Function1 mappers, each resolved by name in
 * the requesting scope.
 */
package app.di6

import com.bravolor.sensical.data.media.mappers.MediaMappers
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object MediaMapperFactory : (Scope, ParametersHolder) -> MediaMappers {
    override fun invoke(factory: Scope, params: ParametersHolder): MediaMappers {
        // All five share the type Function1, so only the name tells them apart. Koin's get fails
        // if no definition is found for a name.
        return MediaMappers(
            factory.get(Function1::class, named("TOPICS_MAPPER")),
            factory.get(Function1::class, named("TOPIC_MAPPER")),
            factory.get(Function1::class, named("SHOWS_MAPPER")),
            factory.get(Function1::class, named("SHOW_MAPPER")),
            factory.get(Function1::class, named("HERO_MAPPER"))
        )
    }
}
