package app.brightcove.di

import androidx.savedstate.a_2
import functions.BinaryLambda
import functions.Consumer
import kotlin.jvm.internal.Lambda
import app.brightcove.AssetMappers
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object BrightcoveMapperFactory : Lambda<Any>(2), BinaryLambda {
    override fun invoke(scope: Any, params: Any): Any {
        val scope = scope as Scope
        val params = params as ParametersHolder
        // The asset mapper goes first and the videos mapper second; both are Consumer, so swapped
        // qualifiers would still compile but swap roles.
        return AssetMappers(
            scope.a(
                null,
                Consumer::class,
                a_2.c("ASSET_MAPPER")
            ) as Consumer,
            scope.a(
                null,
                Consumer::class,
                a_2.c("VIDEOS_MAPPER")
            ) as Consumer
        )
    }
}
