/*
 * Wraps a string as a HasValue whose equality, hash code and toString all come from that string
 * alone.
 */
package app.value

class TextValue(override val value: String) : HasValue {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextValue) return false
        if (value != other.value) return false
        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return value
    }
}
