package context

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType

/**
 * Always built with a null owner; the class descriptor is kept instead.
 */
class ClassReceiverContext(
    val classDescriptor: ClassDescriptor,
    receiverType: KotlinType
) : ReceiverContext(receiverType, null) {

    override fun toString(): String {
        return "${receiverType()}: Ctx { $classDescriptor }"
    }
}
