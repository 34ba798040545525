/*
 * Sorts comparable values in ascending order by delegating to their own compareTo.
 */
package app.util.comparators

import java.util.Comparator

internal object NaturalOrderComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        return a.compareTo(b)
    }

    /**
     * Reversing twice returns this same object.
     */
    override fun reversed(): Comparator<Comparable<Any>> {
        return ReverseOrderComparator
    }
}
