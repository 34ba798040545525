// BaseContinuationImpl and CompletedContinuation are internal to the Kotlin stdlib.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl as ContinuationBase
import kotlin.coroutines.jvm.internal.CompletedContinuation as ReleasedContinuation

/**
 * Continuation that is intercepted via the [ContinuationInterceptor] of its
 * [CoroutineContext], which by default is inherited from its completion.
 */
abstract class InterceptedContinuation : ContinuationBase {
    @Transient
    private var intercepted: Continuation<Any?>? = null

    /**
     * Nullable because the one-argument constructor passes completion?.context, which is null
     * without a completion; reading context in that state fails at the !!.
     */
    private val _context: CoroutineContext?

    override val context: CoroutineContext
        get() = _context!!

    constructor(completion: Continuation<Any?>?) : this(completion, completion?.context)

    constructor(completion: Continuation<Any?>?, context: CoroutineContext?) : super(completion) {
        _context = context
    }

    /**
     * Asks the context's interceptor only once and caches the answer, so every later call returns
     * the same wrapper.
     */
    fun intercepted(): Continuation<Any?> {
        var continuation = intercepted
        if (continuation == null) {
            continuation = context[ContinuationInterceptor]?.interceptContinuation(this) ?: this
            intercepted = continuation
        }
        return continuation
    }

    /**
     * Gives a real wrapper back to the interceptor that made it, skipping an empty cache or one
     * holding this object, then stores the stdlib's completed marker.
     */
    override fun releaseIntercepted() {
        val continuation = intercepted
        if (continuation != null && continuation !== this) {
            context[ContinuationInterceptor]!!.releaseInterceptedContinuation(continuation)
        }
        intercepted = ReleasedContinuation
    }
}
