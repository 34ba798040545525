package app.koin.registry

import java.util.concurrent.ConcurrentHashMap
import logging.LogLevel
import org.koin.core.Koin
import org.koin.core.instance.InstanceContext
import org.koin.core.instance.d_2

class InstanceRegistry(val koin: Koin) {
    val instances = ConcurrentHashMap<Any, Any>()
    val eagerInstances = HashSet<d_2<*>>()

    /**
     * Creates every eager instance once, then clears the set, so calling this again does nothing
     * until new eager definitions are added.
     */
    fun createEagerInstances() {
        if (this.eagerInstances.isNotEmpty()) {
            val logger = this.koin.c
            if (logger.c(LogLevel.DEBUG)) {
                logger.a("Creating eager instances ...")
            }
            // All eager instances are resolved in the root scope.
            val context = InstanceContext(this.koin, this.koin.a.rootScope, null)
            val instanceIterator = this.eagerInstances.iterator()
            while (instanceIterator.hasNext()) {
                instanceIterator.next().b(context)
            }
        }
        this.eagerInstances.clear()
    }
}
