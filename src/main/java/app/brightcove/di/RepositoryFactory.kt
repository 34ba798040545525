/*
 * Koin factory lambda for the BrightcoveApiDataSource singleton: it resolves the API service and
 * the AssetMappers bundle by type, with no qualifier, and passes both to the constructor. Because
 * the definition is a singleton, this runs once per container.
 */
package app.brightcove.di

import api.BrightcoveApiService
import com.bravolor.sensical.data.brightcove.repository.BrightcoveApiDataSource
import functions.BinaryLambda
import kotlin.jvm.internal.Lambda
import app.brightcove.AssetMappers
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object RepositoryFactory : Lambda<Any>(2), BinaryLambda {
    override fun invoke(scope: Any, params: Any): Any {
        val scope = scope as Scope
        val params = params as ParametersHolder
        return BrightcoveApiDataSource(
            scope.get(
                BrightcoveApiService::class,
                null
            ) as BrightcoveApiService,
            scope.get(
                AssetMappers::class,
                null
            ) as AssetMappers
        )
    }
}
