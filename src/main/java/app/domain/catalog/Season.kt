/*
 * Represents one numbered season with start and end times and an id; it is serializable and
 * compares by value, though only the number is exposed.
 */
package app.domain.catalog

import java.io.Serializable

class Season(

    private val number: Int,
    private val startDate: Long,
    private val endDate: Long,
    private val id: String
) : Any(), Serializable
{
    fun getNumber(): Int { return number }

    // All four fields must match, so seasons that differ only in their dates are unequal.
    override fun equals(other: Any?): Boolean
    {
        if (this === other)
            return true
        if (other !is Season) return false

        if( id != other.id )
            return false
        if( number != other.number )
            return false
        if( startDate != other.startDate )
            return false
        if( endDate != other.endDate )
            return false

        return true
    }

    override fun hashCode(): Int
    {
        var result = id.hashCode()
        result = 31 * result + number
        // Long.hashCode folds the high 32 bits into the low ones, so both halves of each time
        // value affect the hash.
        result = result * 31 + startDate.hashCode()
        result = result * 31 + endDate.hashCode()
        return result
    }

    override fun toString(): String
    {
        return "Seasons(id=${id}, number=$number, startDate=$startDate, endDate=$endDate)"
    }
}
