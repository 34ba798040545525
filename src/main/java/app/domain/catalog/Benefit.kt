/*
 * Holds a named benefit as a serializable value whose equality and hash both depend on name and
 * id, so two instances built from the same pair match as set members and map keys.
 */
package app.domain.catalog

import java.io.Serializable

class Benefit(

    private val name: String,
    private val id: String
    ) : Any(), Serializable
{
    override fun toString(): String
    {
        return """Benefits(name=${name}, id=$id)"""
    }

    fun getId(): String
    {
        return id
    }

    fun getName(): String
    {
        return name
    }

    override fun equals(other: Any?): Boolean
    {
        if( this === other )
            return true

        if(other !is Benefit)
            return false

        if( name != other.name )
            return false
        if( id != other.id )
            return false

        return true
    }

    override fun hashCode(): Int
    {
        var result = name.hashCode()
        // For a name hash of 7 and an id hash of 2 this gives 7*31+2 = 219.
        result = result * 31 + id.hashCode()
        return result
    }
}
