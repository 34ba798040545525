/*
 * Koin factory lambda that casts its arguments and returns AssetsResponseMapper; that name denotes
 * one object, so every resolution of this Consumer yields the same instance.
 */
package app.brightcove.di

import functions.BinaryLambda
import kotlin.jvm.internal.Lambda
import app.brightcove.AssetsResponseMapper
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object VideosMapperFactory : Lambda<Any>(2), BinaryLambda {
    override fun invoke(scope: Any, params: Any): Any {
        val scope = scope as Scope
        val params = params as ParametersHolder
        val assetsResponseMapper = AssetsResponseMapper
        return assetsResponseMapper
    }
}
