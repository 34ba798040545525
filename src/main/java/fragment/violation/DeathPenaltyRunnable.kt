/*
 * Logs a fragment strict-mode violation under the FragmentStrictMode tag, then throws it, so
 * running this Runnable ends in an exception.
 */
package fragment.violation

import android.util.Log

class DeathPenaltyRunnable(tag: String, violation: Any) : Runnable {

    @JvmField
    val tag: Any = tag

    @JvmField
    val violation: Any = violation

    override fun run() {
        val name = tag as String
        val fragmentViolation = violation as FragmentViolation
        Log.e("FragmentStrictMode", "${name}Policy violation with PENALTY_DEATH in ", fragmentViolation)
        throw fragmentViolation
    }
}
