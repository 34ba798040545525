// RestrictedContinuationImpl is internal to the Kotlin stdlib.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl as LambdaBase

/**
 * Restricted suspend lambda base that also reports a function arity through FunctionBase.
 */
abstract class LambdaImpl(completion: Continuation<Any?>?) :
    LambdaBase(completion), FunctionBase<Any?> {
    /**
     * Fixed at 2 for every subclass.
     */
    final override val arity: Int = 2

    /**
     * An unbound lambda renders its signature through reflection, and once it is bound it uses the
     * continuation's description.
     */
    final override fun toString(): String {
        return if (completion == null) {
            Reflection.renderLambdaToString(this)
        } else {
            super.toString()
        }
    }
}
