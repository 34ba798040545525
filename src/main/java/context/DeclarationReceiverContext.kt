/*
 * Receiver value tied to a callable descriptor with an explicit receiver type; unlike
 * ClassReceiverContext it forwards a possibly null owner receiver as the superclass's second
 * argument, and its text form omits the type.
 */
package context

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor as a_2
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.AbstractReceiverValue as ReceiverContext
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ReceiverValue as ReceiverOwner

class DeclarationReceiverContext(
    val declarationDescriptor: a_2,
    receiverType: KotlinType,
    owner: ReceiverOwner?
) : ReceiverContext(receiverType, owner) {

    override fun toString(): String {
        return "Cxt { $declarationDescriptor }"
    }
}
