package app.di6

import com.bravolor.sensical.data.media.mappers.MediaMappers
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object MediaMapperFactory : (Scope, ParametersHolder) -> MediaMappers {
    override fun invoke(factory: Scope, params: ParametersHolder): MediaMappers {
        // Each mapper is resolved as Function1 by name qualifier. The order must match
        // MediaMappers' constructor parameters.
        return MediaMappers(
            factory.a(null, Function1::class, androidx.savedstate.a_2.c("TOPICS_MAPPER")),
            factory.a(null, Function1::class, androidx.savedstate.a_2.c("TOPIC_MAPPER")),
            factory.a(null, Function1::class, androidx.savedstate.a_2.c("SHOWS_MAPPER")),
            factory.a(null, Function1::class, androidx.savedstate.a_2.c("SHOW_MAPPER")),
            factory.a(null, Function1::class, androidx.savedstate.a_2.c("HERO_MAPPER"))
        )
    }
}
