/*
 * A violation for a reused fragment; its message names the fragment and previousFragmentId.
 */
package fragment.violation

import androidx.fragment.app.Fragment

class FragmentReuseViolation(fragment: Fragment, private val previousFragmentId: String) : FragmentViolation(fragment, "Attempting to reuse fragment $fragment with previous ID $previousFragmentId")
