/*
 * Forwards every MemberCollector call to each delegate in list order. The get methods build a
 * fresh list and append each delegate's result to it in turn. The collect methods pass the
 * caller's own list to every delegate, so each delegate appends to the same destination. With the
 * default empty list, get methods return empty lists and collect methods leave the destination
 * unchanged.
 */
package resolve.java

/**
 * An implementation of [MemberCollector] that delegates to a chain of other instances of [MemberCollector].
 */
class CompositeMemberCollector(
    delegates: List<MemberCollector<kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor, kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor, kotlin.reflect.jvm.internal.impl.name.Name>> = emptyList()
) : MemberCollector<kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor, kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor, kotlin.reflect.jvm.internal.impl.name.Name> {
    /**
     * List order sets result order, and equal items from different delegates are all kept rather
     * than merged.
     */
    val delegates: List<MemberCollector<kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor, kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor, kotlin.reflect.jvm.internal.impl.name.Name>> = delegates

    /**
     * If two delegates return [a] and [b, c], the result is [a, b, c].
     */
    override fun getLazyFunctions(thisDescriptor: kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor): ArrayList<Any> {
        val lazyFunctions = arrayListOf<Any>()
        delegates.forEach { delegate ->
            lazyFunctions.addAll(delegate.getLazyFunctions(thisDescriptor))
        }
        return lazyFunctions
    }

    /**
     * Delegates run one after another on the shared destination, so a later delegate sees what
     * earlier ones added.
     */
    override fun collectFromLazyScope(
        thisDescriptor: kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor,
        name: kotlin.reflect.jvm.internal.impl.name.Name,
        destination: ArrayList<Any>
    ) {
        delegates.forEach { delegate ->
            delegate.collectFromLazyScope(thisDescriptor, name, destination)
        }
    }

    /**
     * Supertypes are appended in place to the caller's list, in delegate order.
     */
    override fun collectSupertypes(thisDescriptor: kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor, supertypes: ArrayList<Any>) {
        delegates.forEach { delegate ->
            delegate.collectSupertypes(thisDescriptor, supertypes)
        }
    }

    override fun collectFromScope(
        thisDescriptor: kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor,
        name: kotlin.reflect.jvm.internal.impl.name.Name,
        destination: ArrayList<Any>
    ) {
        delegates.forEach { delegate ->
            delegate.collectFromScope(thisDescriptor, name, destination)
        }
    }

    /**
     * Unlike collectSupertypes, this method leaves caller lists alone and returns a new list
     * holding all delegates' results in order.
     */
    override fun getSupertypes(thisDescriptor: kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor): ArrayList<Any> {
        val allSupertypes = arrayListOf<Any>()
        delegates.forEach { delegate ->
            allSupertypes.addAll(delegate.getSupertypes(thisDescriptor))
        }
        return allSupertypes
    }
}
