@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.koin.registry

import java.util.concurrent.ConcurrentHashMap
import org.koin.core.Koin
import org.koin.core.scope.Scope
import org.koin.core.qualifier.Qualifier as HasValue
import org.koin.core.registry.ScopeRegistry as KoinScopeRegistry

class ScopeRegistry(koin: Koin) {
    val qualifiers = HashSet<HasValue>()
    /**
     * The root scope uses Koin's root scope qualifier, which every Brightcove definition also passes
     * as its scope qualifier.
     */
    val rootScope = Scope(ScopeRegistry.rootQualifier, "_root_", true, koin)

    init {
        this.qualifiers.add(this.rootScope.scopeQualifier)
        // The map is filled here but not kept
        val map = ConcurrentHashMap<Any, Any>()
        map.put(this.rootScope.id, this.rootScope)
    }

    companion object {
        val rootQualifier: HasValue = KoinScopeRegistry.rootScopeQualifier

        /** Koin's root scope qualifier, the scope qualifier of every root definition. */
        val rootScopeQualifier: HasValue = KoinScopeRegistry.rootScopeQualifier
    }
}
