package resolve.java

import jg.g

import kotlin.collections.r_2
import kotlin.reflect.jvm.internal.impl.load.java.lazy.f_2

/**
 * Resolves Java classes to their class descriptors.
 */
class ClassDescriptorResolver(val context: f_2) {

    fun resolveClass(javaRef: g): kotlin.reflect.jvm.internal.impl.descriptors.e_2? {
        val fqName = javaRef.e()
        if (fqName != null) {
            javaRef.M()
        }

        // A nested class is looked up by name in its outer class's scope, resolved recursively.
        // This path returns before the package lookup is tried.
        val outerClass = javaRef.u()
        if (outerClass != null) {
            val outerClassDescriptor = resolveClass(outerClass)
            val outerClassScope = outerClassDescriptor?.G0()
            val newRef: kotlin.reflect.jvm.internal.impl.descriptors.g? =
                outerClassScope?.g(javaRef.getName(), gg.c_2.FROM_JAVA_LOADER)
            // Yields null when any step finds nothing or the classifier is not an e_2.
            return newRef as? kotlin.reflect.jvm.internal.impl.descriptors.e_2
        }
        // Without an outer class, the package lookup needs the qualified name.
        if (fqName == null) {
            return null
        }

        val javaPackage = context.b(fqName.e())
        val javaPackageDescriptor = r_2.O(javaPackage)
        if (javaPackageDescriptor != null) {
            val classifier: kotlin.reflect.jvm.internal.impl.descriptors.e_2? =
                javaPackageDescriptor.u.d.v(javaRef.getName(), javaRef)
            return classifier
        }

        return null
    }
}
