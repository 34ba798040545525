// Stands in for kotlin-reflect's SyntheticJavaPartsProvider in the shape its fragment
// (resolve/java/CompositeMemberCollector.kt) uses; kotlin-reflect 1.9's interface has other members.
// Generic over the descriptor and name types so that this file needs no kotlin-reflect. Called members only.
package resolve.java

/** Contributes synthetic members to Java classes (stand-in): C class, L lazy Java class, N name. */
interface MemberCollector<C, L, N> {
    fun getLazyFunctions(thisDescriptor: L): ArrayList<Any>
    fun collectFromLazyScope(thisDescriptor: L, name: N, destination: ArrayList<Any>)
    fun collectSupertypes(thisDescriptor: C, supertypes: ArrayList<Any>)
    fun collectFromScope(thisDescriptor: C, name: N, destination: ArrayList<Any>)
    fun getSupertypes(thisDescriptor: C): ArrayList<Any>
}
