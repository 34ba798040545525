/*
 * Sorts comparable values in descending order by swapping the operands of compareTo.
 */
package app.util.comparators

import java.util.Comparator

internal object ReverseOrderComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        // For a=1 and b=2 this returns a positive value, which places 2 first.
        return b.compareTo(a)
    }

    override fun reversed(): Comparator<Comparable<Any>> {
        return NaturalOrderComparator
    }
}
