/*
 * Implements kotlin-reflect's internal Check for return types. Each object pairs a description
 * with a lambda that picks the expected type from the function's built-ins. invoke turns check's
 * result into null or the message.
 */
package returntypes

import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import kotlin.reflect.jvm.internal.impl.util.Check as TypeChecker
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType

/**
 * Checks that a function returns the built-in type supplied by [typeProvider].
 */
sealed class ReturnTypeChecker(
    description: String,
    val typeProvider: KotlinBuiltIns.() -> KotlinType
) : TypeChecker {
    /**
     * Built once per object, e.g. "must return Boolean" for BooleanReturnType.
     */
    val message: String = "must return $description"

    override fun getDescription(): String = message

    // Null when the check passes, else the message.
    override fun invoke(functionDescriptor: FunctionDescriptor): String? = if (check(functionDescriptor)) null else message

    object UnitReturnType : ReturnTypeChecker("Unit", { unitType })

    object BooleanReturnType : ReturnTypeChecker("Boolean", { getPrimitiveKotlinType(PrimitiveType.BOOLEAN) })

    object IntReturnType : ReturnTypeChecker("Int", { getPrimitiveKotlinType(PrimitiveType.INT) })

    override fun check(functionDescriptor: FunctionDescriptor): Boolean {
        // Built-ins come from the descriptor's own module, so the expected type is resolved in the
        // same context; comparison uses KotlinType equality.
        val expectedType = typeProvider(DescriptorUtilsKt.getBuiltIns(functionDescriptor))
        return functionDescriptor.returnType == expectedType
    }
}
