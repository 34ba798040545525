// Stands in for androidx.paging 3.0's multicast internals Multicaster (obfuscated h_2) and ChannelManager
// (obfuscated c_2), which the served paging 3.3.6 no longer has: only the members the fragments call.
package androidx.paging.multicast

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/** The multicaster's settings, which its channel manager is built from (stand-in). */
internal class h_2<T>(
    @JvmField val f: CoroutineScope,
    @JvmField val c: Boolean,
    @JvmField val d: suspend (T) -> Unit,
    @JvmField val e: Boolean,
    @JvmField val g: Flow<T>
)

/** The channel manager of a multicaster (stand-in): holds its settings. */
internal class c_2<T>(
    val bufferSize: Int,
    val scope: CoroutineScope,
    val piggybackingDownstream: Boolean,
    val onEach: suspend (T) -> Unit,
    val keepUpstreamAlive: Boolean,
    val upstream: Flow<T>
) {
    /** A downstream the manager sends values to (stand-in). */
    internal interface a_2<T> {
        suspend fun send(value: T)
    }
}
