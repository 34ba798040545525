/*
 * Wraps a class descriptor so it serves as both a receiver value and a this-class receiver in the
 * reflection library's descriptor model; type, text form, equality and hashing all come from that
 * one descriptor and its default type.
 */
package context

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.AbstractClassDescriptor as b_2
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ReceiverValue as ReceiverOwner
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ThisClassReceiver as DescriptorHolder
import kotlin.reflect.jvm.internal.impl.types.KotlinType

class ClassDescriptorWrapper(classDescriptor: b_2) : ReceiverOwner,
    DescriptorHolder {

    val classDescriptorRef: ClassDescriptor
    private val classDescriptor: ClassDescriptor

    override fun getClassDescriptor(): ClassDescriptor {
        return classDescriptor
    }

    /**
     * classDescriptorRef must be assigned first because the private field is read from it; both
     * then hold the same reference.
     */
    init {
        this.classDescriptorRef = classDescriptor
        this.classDescriptor = classDescriptorRef
    }

    override fun toString(): String {
        return "Class{${classDescriptor.defaultType}}"
    }

    override fun getType(): KotlinType {
        return classDescriptor.defaultType
    }

    override fun equals(other: Any?): Boolean {
        // Anything that is not a ClassDescriptorWrapper gives null here, which never equals the
        // non-null descriptor, so equals returns false.
        val classDescriptor = (other as? ClassDescriptorWrapper)?.classDescriptor
        return this.classDescriptor == classDescriptor
    }

    override fun hashCode(): Int {
        return classDescriptor.hashCode()
    }
}
