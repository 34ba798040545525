/*
 * Koin factory lambda that assembles AssetMappers from two Consumer mappers resolved by name.
 * "ASSET_MAPPER" maps a single BrightcoveAsset to a VideoEntity, and "VIDEOS_MAPPER" maps a whole
 * BrightcoveResponse to BrightcoveAssets; both lookups must find definitions in the same
 * container.
 */
package app.brightcove.di

import org.koin.core.qualifier.named
import functions.BinaryLambda
import functions.Consumer
import kotlin.jvm.internal.Lambda
import app.brightcove.AssetMappers
import app.brightcove2.BrightcoveAsset
import app.brightcove2.BrightcoveResponse
import app.media.BrightcoveAssets
import com.bravolor.sensical.domain.media.models.VideoEntity
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object BrightcoveMapperFactory : Lambda<Any>(2), BinaryLambda {
    override fun invoke(scope: Any, params: Any): Any {
        val scope = scope as Scope
        val params = params as ParametersHolder
        // Generic arguments are erased, so these casts check only for Consumer; a mapper with the
        // wrong types fails only when it is called.
        return AssetMappers(
            scope.get(
                Consumer::class,
                named("ASSET_MAPPER")
            ) as Consumer<BrightcoveAsset, VideoEntity>,
            scope.get(
                Consumer::class,
                named("VIDEOS_MAPPER")
            ) as Consumer<BrightcoveResponse, BrightcoveAssets>
        )
    }
}
