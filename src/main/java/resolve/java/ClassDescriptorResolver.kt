/*
 * Resolves a Java class reference to a class descriptor and returns null whenever a lookup step
 * finds nothing. A nested class is resolved by first resolving its outer class recursively and
 * then looking up its name in that descriptor's inner-classes scope. A top-level class is resolved
 * through the package fragments that the context gives for the parent of its fully qualified name.
 */
package resolve.java

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass as g

import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaPackageFragmentProvider as f_2

/**
 * Resolves Java classes to their class descriptors.
 */
class ClassDescriptorResolver(val context: f_2) {

    /**
     * The outer-class branch runs before the fqName check, so a nested class is always found
     * through its outer class even when it has its own fqName. Each recursive call climbs one
     * level until it reaches a top-level class.
     */
    fun resolveClass(javaRef: g): kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor? {
        val fqName = javaRef.fqName
        if (fqName != null) {
            javaRef.lightClassOriginKind
        }

        val outerClass = javaRef.outerClass
        if (outerClass != null) {
            val outerClassDescriptor = resolveClass(outerClass)
            val outerClassScope = outerClassDescriptor?.unsubstitutedInnerClassesScope
            val newRef: kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor? =
                outerClassScope?.getContributedClassifier(javaRef.name, kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation.FROM_JAVA_LOADER)
            // Yields null when any step finds nothing or the classifier is not a class.
            return newRef as? kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
        }
        // A top-level class with no fqName has no package to search in.
        if (fqName == null) {
            return null
        }

        // For a.b.C, parent() gives a.b. Only the first fragment returned is searched, so a class
        // held only by a later fragment yields null.
        val javaPackage = context.getPackageFragments(fqName.parent())
        val javaPackageDescriptor = javaPackage.firstOrNull()
        if (javaPackageDescriptor != null) {
            val classifier: kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor? =
                javaPackageDescriptor.`findClassifierByJavaClass$descriptors_jvm`(javaRef)
            return classifier
        }

        return null
    }
}
