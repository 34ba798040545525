/*
 * Koin factory lambda that casts its arguments to Scope and ParametersHolder, then returns
 * AssetMapper; that name denotes one object, so every Factory resolution yields the same instance.
 */
package app.brightcove.di

import functions.BinaryLambda
import kotlin.jvm.internal.Lambda
import app.brightcove.AssetMapper
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object AssetMapperFactory : Lambda<Any>(2), BinaryLambda {
    override fun invoke(scope: Any, params: Any): Any {
        val scope = scope as Scope
        val params = params as ParametersHolder
        val assetMapper = AssetMapper
        return assetMapper
    }
}
