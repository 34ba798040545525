package app.di

import android.view.View
import android.view.ViewGroup
import com.google.android.gms.internal.measurement.m8_2
import com.google.android.gms.internal.pal.ik
import com.google.android.gms.internal.pal.kk
import com.google.android.gms.internal.pal.mk
import com.google.android.gms.internal.pal.sj
import com.google.android.gms.internal.pal.tj
import com.google.android.gms.internal.pal.uj
import com.google.android.gms.internal.pal.yj
import java.io.EOFException
import java.io.IOException
import kotlin.reflect.jvm.internal.impl.descriptors.b1_2
import kotlin.reflect.jvm.internal.impl.descriptors.b_2
import kotlin.reflect.jvm.internal.impl.descriptors.p
import kotlin.reflect.jvm.internal.impl.descriptors.q_2
import kotlin.reflect.jvm.internal.impl.load.java.j_2
import kotlin.reflect.jvm.internal.impl.load.java.t_2
import app.measurement.c0_2
import app.measurement.z_2
import yf.k_2
import yg.i_2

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
            if (name !in j_2.d) return false
            if (sg.a_2.c(this) in j_2.c && i().isEmpty()) return true
            if (!kotlin.reflect.jvm.internal.impl.builtins.j_2.A(this)) return false
            // Otherwise it counts when any member it overrides does
            return f().any { it.isSpecialBuiltinMember() }
        }

        @JvmStatic
        fun b1_2.resolveClassDescriptor(): q_2 = (t_2.d.get(this) as q_2?) ?: p.g(this)

        @JvmStatic
        fun kk.readJsonElement(): sj {
            var isEof = true
            try {
                m()
                isEof = false
                return ik.i(this)
            } catch (exception: EOFException) {
                // Only an input that ends before anything was read yields the empty element
                if (!isEof) throw yj(exception)
                return uj.l
            } catch (exception: mk) {
                throw yj(exception)
            } catch (exception: IOException) {
                throw tj(exception)
            } catch (exception: NumberFormatException) {
                throw yj(exception)
            }
        }

        @JvmStatic
        fun findViewByIdRecursive(viewId: Int, view: View?): View? {
            if (view !is ViewGroup) return null
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                val result = child.findViewById<View>(viewId)
                if (result != null) return result
            }
            return null
        }

        @JvmStatic
        fun i_2.invokeBlock(p: k_2): Any? = invoke()
    }
}
