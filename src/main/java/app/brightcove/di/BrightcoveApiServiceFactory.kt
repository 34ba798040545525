/*
 * Koin factory lambda that resolves the Retrofit registered under named("BRIGHTCOVE_RETROFIT") and
 * has it generate a BrightcoveApiService implementation, calling create again on each resolution;
 * Koin throws if no Retrofit definition carries that qualifier.
 */
package app.brightcove.di

import org.koin.core.qualifier.named
import api.BrightcoveApiService
import functions.BinaryLambda
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import retrofit2.Retrofit

object BrightcoveApiServiceFactory : Lambda<Any>(2), BinaryLambda {
    override fun invoke(scope: Any, params: Any): Any {
        val scope = scope as Scope
        val params = params as ParametersHolder
        return (scope.get(
            Retrofit::class,
            named("BRIGHTCOVE_RETROFIT")
        ) as Retrofit).create(BrightcoveApiService::class.java) as BrightcoveApiService
    }
}
