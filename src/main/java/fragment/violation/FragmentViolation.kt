/*
 * An unchecked base exception for fragment violations that keeps the offending fragment with the
 * message.
 */
package fragment.violation

import androidx.fragment.app.Fragment

abstract class FragmentViolation(fragment: Fragment, message: String) : RuntimeException(message) {
    val fragment: Fragment = fragment
}
