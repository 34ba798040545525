package context

import kotlin.reflect.jvm.internal.impl.descriptors.a_2
import kotlin.reflect.jvm.internal.impl.types.KotlinType

class DeclarationReceiverContext(
    val declarationDescriptor: a_2,
    receiverType: KotlinType,
    owner: ReceiverOwner?
) : ReceiverContext(receiverType, owner) {

    /**
     * Unlike the class context, this string omits the receiver type and owner.
     */
    override fun toString(): String {
        return "Cxt { $declarationDescriptor }"
    }
}
