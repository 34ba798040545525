// Stands in for a library interface (unidentified; its classes are not in the tree) that resolves a
// string from two strings. Called members only.
package resolver

/** Resolves a string from two strings (stand-in). */
interface StringResolver {
    fun resolve(first: String?, second: String?): String?
}
