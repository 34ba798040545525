/*
 * Koin factory lambda for the BrightcoveGateway singleton, which wraps the BrightcoveApiDataSource
 * singleton in a BrightcoveRepositoryImpl. Resolving the gateway therefore first creates the data
 * source, and through it the API service, Retrofit and mappers.
 */
package app.brightcove.di

import com.bravolor.sensical.data.brightcove.repository.BrightcoveApiDataSource
import com.bravolor.sensical.data.brightcove.repository.BrightcoveRepositoryImpl
import functions.BinaryLambda
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object RepositoryWrapperFactory : Lambda<Any>(2), BinaryLambda {
    override fun invoke(scope: Any, params: Any): Any {
        val scope = scope as Scope
        val params = params as ParametersHolder
        return BrightcoveRepositoryImpl(
            scope.get(
                BrightcoveApiDataSource::class,
                null
            ) as BrightcoveApiDataSource
        )
    }
}
