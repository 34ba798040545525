package returntypes

import descriptorutil.builtIns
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
     * Reads as "must return Unit", "must return Boolean" or "must return Int", depending on the
     * object.
     */
    override val message: String = "must return $description"

    object UnitReturnType : ReturnTypeChecker("Unit", { unitType })

    object BooleanReturnType : ReturnTypeChecker("Boolean", { getPrimitiveKotlinType(PrimitiveType.BOOLEAN) })

    object IntReturnType : ReturnTypeChecker("Int", { getPrimitiveKotlinType(PrimitiveType.INT) })

    override fun matches(functionDescriptor: FunctionDescriptor): Boolean {
        // Resolves the expected type from the function's own built-ins, so both types in the
        // comparison come from the same built-ins instance.
        val expectedType = typeProvider(functionDescriptor.builtIns)
        // A null return type never matches.
        return functionDescriptor.returnType == expectedType
    }
}
