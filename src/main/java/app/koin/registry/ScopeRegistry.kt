package app.koin.registry

import java.util.concurrent.ConcurrentHashMap
import org.koin.core.Koin
import org.koin.core.scope.Scope
import app.value.HasValue
import app.value.TextValue

class ScopeRegistry(koin: Koin) {
    val qualifiers = HashSet<HasValue>()
    /**
     * The root scope uses the fixed "_" qualifier, which every Brightcove definition also passes
     * as its scope qualifier.
     */
    val rootScope = Scope(ScopeRegistry.rootQualifier, koin)

    init {
        this.qualifiers.add(this.rootScope.a)
        // The map is filled here but not kept
        val map = ConcurrentHashMap<Any, Any>()
        map.put(this.rootScope.b, this.rootScope)
    }

    companion object {
        val rootQualifier: TextValue = TextValue("_")
    }
}
