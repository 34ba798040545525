/*
 * Delays building navigation arguments until value is first read. The getter takes a Bundle from
 * argumentProducer, caches the class's static fromBundle method in methodMap, invokes it, and
 * keeps the result in cached so that later reads reuse it.
 */
package androidx.navigation

import android.os.Bundle
import kotlin.reflect.KClass

class NavArgsLazy<Args : NavArgs>(
    val navArgsClass: KClass<Args>,
    val argumentProducer: () -> Bundle
) : Lazy<Args> {
    var cached: Args? = null

    override val value: Args
        get() {
            val args = cached
            return if (args == null) {
                val bundle = argumentProducer.invoke()
                val method = methodMap.getOrPut(navArgsClass) {
                    val javaClass = navArgsClass.java
                    javaClass.getMethod("fromBundle", *methodSignature)
                }
                @Suppress("UNCHECKED_CAST")
                (method.invoke(null, bundle) as Args).also { cached = it }
            } else {
                args
            }
        }

    override fun isInitialized(): Boolean = cached != null

}
