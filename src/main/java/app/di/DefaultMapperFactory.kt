/*
 * Ignores both the scope and the parameters, so every Koin lookup through it yields the same
 * DefaultMapper object.
 */
package app.di

import app.mapper.DefaultMapper
import kotlin.jvm.internal.Lambda
import kotlin.Function2 as p

internal object DefaultMapperFactory : Lambda<Any?>(2), p<Any?, Any?, Any?> {
    override fun invoke(rawScope: Any?, rawParameters: Any?): Any? {
        // Return the shared default mapper instance
        return DefaultMapper
    }
}
