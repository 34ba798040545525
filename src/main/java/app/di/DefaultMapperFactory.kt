package app.di

import app.mapper.DefaultMapper
import kotlin.jvm.internal.Lambda
import sf.p

internal object DefaultMapperFactory : Lambda<Any?>(2), p {
    /**
     * Scope and parameters are unused, despite the Factory kind.
     */
    override fun invoke(rawScope: Any?, rawParameters: Any?): Any? {
        // Return the shared default mapper instance
        return DefaultMapper
    }
}
