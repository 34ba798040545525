/*
 * Supplies a configuration value through ValueSupplier and offers shared helpers: a cancellable
 * delay, checks on Kotlin reflection types for whether a value needs a null check, a JSON builder
 * shortcut and ZigZag decoders. The file-level suppression lets it reach internal declarations of
 * the Kotlin reflection library.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bravolor.utils

import com.google.android.gms.internal.measurement.j8_2
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt as DescriptorNames
import kotlin.coroutines.ContinuationInterceptor
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames as p
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor as e_2
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor as v0_2
import kotlin.reflect.jvm.internal.impl.resolve.InlineClassesUtilsKt as h_2
import kotlin.reflect.jvm.internal.impl.types.KotlinType as z_2
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.DefaultDelay
import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.suspendCancellableCoroutine
import app.measurement.ValueSupplier
import org.json.JSONObject
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt as TypeParameterBounds

class UtilHelpers : ValueSupplier {

    override fun loadConfig(): Any? {
        return j8_2.m.a().F()
    }

    companion object {
        @OptIn(InternalCoroutinesApi::class)
        suspend fun delay(timeMillis: Long) {
            if (timeMillis <= 0) return // don't delay
            return suspendCancellableCoroutine { cont: CancellableContinuation<Unit> ->
                // Long.MAX_VALUE waits forever, so nothing is scheduled
                if (timeMillis < Long.MAX_VALUE) {
                    // A dispatcher that implements Delay schedules the resume itself; otherwise
                    // DefaultDelay does. Cancelling the coroutine ends the wait either way.
                    val interceptorDelay = cont.context[ContinuationInterceptor] as? Delay
                    (interceptorDelay ?: DefaultDelay).scheduleResumeAfterDelay(timeMillis, cont)
                }
            }
        }

        /**
         * True when the type's declared class is an inline class other than kotlin.Result. Through
         * isTypeAliasType it is also true for a type parameter whose representative upper bound
         * passes this same test, so the two methods recurse one bound at a time.
         */
        fun requiresNullCheck(type: z_2): Boolean {
            val descriptor = type.constructor.declarationDescriptor
            val requiresCheck = descriptor != null && h_2.isInlineClass(descriptor) &&
                DescriptorNames.getFqNameSafe(descriptor as e_2) != p.RESULT_FQ_NAME
            return requiresCheck || isTypeAliasType(type)
        }

        fun isTypeAliasType(type: z_2): Boolean {
            val typeParameter: v0_2?
            val descriptor = type.constructor.declarationDescriptor
            if (descriptor is v0_2) {
                typeParameter = descriptor
            } else {
                typeParameter = null
            }
            // A type parameter bounded by an inline class thus yields true, and any other
            // declaration yields false.
            return if (typeParameter != null) requiresNullCheck(TypeParameterBounds.getRepresentativeUpperBound(typeParameter)) else false
        }

        val DEFAULT_INSTANCE = UtilHelpers()
        val SECONDARY_INSTANCE = UtilHelpers()

        /**
         * Gives the same result as the top-level buildJson.
         */
        fun buildJson(build: JsonBuilder.() -> Unit): JSONObject {
            val builder = JsonBuilder()
            return builder.buildObject(build)
        }

        // ZigZag decoding: 0, 1, 2, 3, ... map back to 0, -1, 1, -2, ...
        fun decodeZigZagInt(value: Int): Int {
            // For 3: 3 ushr 1 is 1, and the low bit 1 negates to -1 with all bits set, so 1 xor -1
            // gives -2. For 4: 2 xor 0 gives 2.
            return value ushr 1 xor -(value and 1)
        }

        // ZigZag decoding: 0, 1, 2, 3, ... map back to 0, -1, 1, -2, ...
        fun decodeZigZagLong(value: Long): Long {
            return value ushr 1 xor -(value and 1)
        }

    }

}
