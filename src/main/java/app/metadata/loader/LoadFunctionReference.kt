/*
 * Wraps the deserializer's loadFunction call as a singleton two-argument function reference, and
 * supplies the owner class, JVM signature and name that reflection reads back from it.
 */
package app.metadata.loader

import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer as y
import kotlin.reflect.KDeclarationContainer
import kotlin.jvm.internal.Reflection
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Function as FunctionProto

object LoadFunctionReference : FunctionReference(2), Function2<y, FunctionProto, Any?> {
    /**
     * Forwards both arguments unchanged and returns loadFunction's result.
     */
    override fun invoke(deserializer: y, proto: FunctionProto) = deserializer.loadFunction(proto)

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(y::class.java)

    override fun getSignature(): String = "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;"

    override val name: String get() = "loadFunction"
}
