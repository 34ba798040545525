// BaseContinuationImpl is internal to the Kotlin stdlib.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase

/** [InterceptedContinuation] with a [FunctionBase]. */
abstract class ArityContinuationImpl : InterceptedContinuation, FunctionBase<Any?> {
    override val arity: Int

    /**
     * Creates an arity continuation.
     *
     * @param arity the arity of the wrapped function
     */
    constructor(arity: Int) : this(arity, null)

    /**
     * Creates an arity continuation.
     *
     * @param arity the arity of the wrapped function
     * @param completion the continuation to return result/exception to
     */
    constructor(arity: Int, completion: Continuation<Any?>?) : super(completion) {
        // Stored as given; the value is not checked against the wrapped function.
        this.arity = arity
    }

    /**
     * Without a completion, renders as a lambda signature; otherwise uses the base rendering.
     */
    override fun toString(): String {
        return if (completion == null) {
            kotlin.jvm.internal.Reflection.renderLambdaToString(this)
        } else {
            super.toString()
        }
    }
}
