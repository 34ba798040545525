/*
 * Ignores scope and parameters, so every Koin lookup through it yields the same FallbackMapper
 * object.
 */
package app.di

import app.mapper.FallbackMapper
import kotlin.jvm.internal.Lambda
import kotlin.Function2 as p

internal object FallbackMapperFactory : Lambda<Any?>(2), p<Any?, Any?, Any?> {
    override fun invoke(rawScope: Any?, rawParameters: Any?): Any? {
        return FallbackMapper
    }
}
