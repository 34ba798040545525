/*
 * Holds a container's instance state and creates queued singletons eagerly. createEagerInstances
 * builds one context bound to the root scope with no parameters and asks each queued
 * SingleInstanceFactory for its instance. It then empties the queue, so a second call creates
 * nothing, and it logs the debug line only when the queue is non-empty.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.koin.registry

import java.util.concurrent.ConcurrentHashMap
import org.koin.core.logger.Level as LogLevel
import org.koin.core.Koin
import org.koin.core.instance.InstanceContext
import org.koin.core.instance.SingleInstanceFactory as d_2

class InstanceRegistry(val koin: Koin) {
    val instances = ConcurrentHashMap<Any, Any>()
    val eagerInstances = HashSet<d_2<*>>()

    fun createEagerInstances() {
        if (this.eagerInstances.isNotEmpty()) {
            val logger = this.koin.logger
            if (logger.isAt(LogLevel.DEBUG)) {
                logger.debug("Creating eager instances ...")
            }
            val context = InstanceContext(this.koin.logger, this.koin.scopeRegistry.rootScope, null)
            val instanceIterator = this.eagerInstances.iterator()
            while (instanceIterator.hasNext()) {
                instanceIterator.next().get(context)
            }
        }
        this.eagerInstances.clear()
    }
}
