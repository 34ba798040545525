/*
 * Collects static helpers that share no state: descriptor checks for Kotlin reflection, reading a
 * single Gson element, Android view lookup and lazy-value access. An instance also implements z_2,
 * with a() delegating to m8_2.m.a().c(). DEFAULT and ALTERNATE are two such instances.
 */
package app.di

import android.view.View
import android.view.ViewGroup
import com.google.android.gms.internal.measurement.m8_2
import com.google.gson.internal.bind.TypeAdapters
import com.google.gson.stream.JsonReader
import com.google.gson.stream.MalformedJsonException
import com.google.gson.JsonElement
import com.google.gson.JsonIOException
import com.google.gson.JsonNull
import com.google.gson.JsonSyntaxException as yj
import java.io.EOFException
import java.io.IOException
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility as b1_2
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor as b_2
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility as q_2
import kotlin.reflect.jvm.internal.impl.load.java.BuiltinSpecialProperties as j_2
import kotlin.reflect.jvm.internal.impl.load.java.JavaDescriptorVisibilities
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import app.measurement.c0_2
import app.measurement.z_2
import kotlin.reflect.KProperty as k_2
import kotlin.reflect.jvm.internal.impl.storage.NullableLazyValue as i_2

// Assorted static helpers; an instance also serves as an xa.z_2 value supplier.
open class AppHelpers : z_2 {
    override fun a(): Any? {
        // Reads c0_2.a first; the value itself is not used
        @Suppress("UNUSED_VARIABLE")
        val ignored = c0_2.a
        return m8_2.m.a().c()
    }

    companion object {
        @JvmField
        val DEFAULT = AppHelpers()

        @JvmField
        val ALTERNATE = AppHelpers()

        @JvmStatic
        fun b_2.isSpecialBuiltinMember(): Boolean {
            if (name !in j_2.INSTANCE.getSPECIAL_SHORT_NAMES()) return false
            // A fully-qualified match counts only when the member takes no value parameters; with
            // parameters it falls through to the override check.
            if (DescriptorUtilsKt.fqNameOrNull(this) in j_2.INSTANCE.getSPECIAL_FQ_NAMES() && valueParameters.isEmpty()) return true
            // Only built-in members reach the recursive step, and each overridden descriptor goes
            // through the same three checks.
            if (!kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns.isBuiltIn(this)) return false
            // Otherwise it counts when any member it overrides does
            return overriddenDescriptors.any { it.isSpecialBuiltinMember() }
        }

        @JvmStatic
        fun b1_2.resolveClassDescriptor(): q_2 = JavaDescriptorVisibilities.toDescriptorVisibility(this)

        @JvmStatic
        fun JsonReader.readJsonElement(): JsonElement {
            // isEof stays true only until peek() succeeds, so the EOFException handler can tell an
            // empty input from one that ends mid-value.
            var isEof = true
            try {
                peek()
                isEof = false
                return TypeAdapters.JSON_ELEMENT.read(this)
            } catch (exception: EOFException) {
                // Only an input that ends before anything was read yields the empty element
                if (!isEof) throw yj(exception)
                return JsonNull.INSTANCE
            } catch (exception: MalformedJsonException) {
                throw yj(exception)
            } catch (exception: IOException) {
                // The MalformedJsonException and EOFException catches must stay above this one,
                // because both are IOException subclasses and would otherwise be caught here.
                throw JsonIOException(exception)
            } catch (exception: NumberFormatException) {
                throw yj(exception)
            }
        }

        @JvmStatic
        fun findViewByIdRecursive(viewId: Int, view: View?): View? {
            // A null view or a plain View yields null, and the view itself is never matched, only
            // its children.
            if (view !is ViewGroup) return null
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                // findViewById on a child searches that child's whole subtree, so children are
                // searched in index order and the first hit wins.
                val result = child.findViewById<View>(viewId)
                if (result != null) return result
            }
            return null
        }

        /**
         * Fits the getValue shape of a property delegate: the property argument is ignored and the
         * possibly null invoke() result is returned.
         */
        @JvmStatic
        fun i_2<*>.invokeBlock(p: k_2<*>): Any? = invoke()
    }
}
