/*
 * Receiver value that pairs a class descriptor with an explicit receiver type, passing null as the
 * superclass's second argument; toString prints the type followed by the descriptor.
 */
package context

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.AbstractReceiverValue as ReceiverContext

class ClassReceiverContext(
    val classDescriptor: ClassDescriptor,
    receiverType: KotlinType
) : ReceiverContext(receiverType, null) {

    override fun toString(): String {
        return "${type}: Ctx { $classDescriptor }"
    }
}
