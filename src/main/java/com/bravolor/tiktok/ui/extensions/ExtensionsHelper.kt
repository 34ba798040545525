package com.bravolor.tiktok.ui.extensions

import kotlin.reflect.KClass
import org.koin.core.definition.indexKey
import org.koin.core.qualifier.Qualifier

/**
 * Koin's definition index key (type, qualifier, scope qualifier) under the names the module files
 * call; all three are `org.koin.core.definition.indexKey`.
 */
object ExtensionsHelper {
    @JvmStatic
    fun definitionKey(clazz: KClass<*>, qualifier: Qualifier?, scopeQualifier: Qualifier): String =
        indexKey(clazz, qualifier, scopeQualifier)

    @JvmStatic
    fun indexKey(clazz: KClass<*>, qualifier: Qualifier?, scopeQualifier: Qualifier): String =
        org.koin.core.definition.indexKey(clazz, qualifier, scopeQualifier)

    @JvmStatic
    fun resolveQualifier(clazz: KClass<*>, qualifier: Qualifier?, scopeQualifier: Qualifier): String =
        indexKey(clazz, qualifier, scopeQualifier)
}
