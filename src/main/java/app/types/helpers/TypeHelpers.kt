package app.types.helpers

import android.view.View
import com.google.android.gms.internal.pal.cb_2
import com.google.android.gms.internal.pal.ia_2
import com.google.android.gms.internal.pal.va_2
import ads.nonce.AdsSignal
import androidx.fragment.app.Fragment
import extensions.TypeExtensions
import metadata.TypeProto
import structure.AnnotationsOwner
import typeparams.TypeParameterChecks
import kotlin.reflect.jvm.internal.impl.descriptors.j_2
import kotlin.reflect.jvm.internal.impl.descriptors.impl.k_2
import kotlin.reflect.jvm.internal.impl.descriptors.impl.t0_2
import kotlin.reflect.jvm.internal.impl.descriptors.v0_2
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.u_2
import kotlin.reflect.jvm.internal.impl.types.a0_2
import kotlin.reflect.jvm.internal.impl.types.b1_2
import kotlin.reflect.jvm.internal.impl.types.g1_2
import kotlin.reflect.jvm.internal.impl.types.h0
import kotlin.reflect.jvm.internal.impl.types.x0_2
import kotlin.reflect.jvm.internal.impl.types.y0_2
import kotlin.reflect.jvm.internal.impl.types.z0
import kotlin.reflect.jvm.internal.impl.types.z_2
import java.util.HashMap
import tv.sensical.android.R

/**
 * The class holds no state, so every companion instance behaves alike.
 */
class TypeHelpers : ia_2, u_2 {
    override fun a(
        proto: TypeProto,
        flexibleId: String,
        lowerBound: h0,
        upperBound: h0
    ): z_2 {
        // Only the platform-type id builds a flexible type. Any other id goes to r_2.d, with the
        // id and both bounds in the message.
        return if (flexibleId == "kotlin.jvm.PlatformType") {
            // Protos carrying the isNullable extension take the f_2 form instead of a0_2.c.
            if (proto.hasExtension(TypeExtensions.isNullable)) {
                kotlin.reflect.jvm.internal.impl.load.java.lazy.types.f_2(lowerBound, upperBound)
            } else {
                a0_2.c(lowerBound, upperBound)
            }
        } else {
            kotlin.reflect.jvm.internal.impl.types.r_2.d("Error java flexible type with id: $flexibleId. ($lowerBound..$upperBound)")
        }
    }

    /**
     * value is cast to String?, so null passes through and any other non-string type throws
     * ClassCastException.
     */
    override fun b(value: Any?): cb_2 = va_2.a(AdsSignal.ADS_IDENTITY_TOKEN.key(), value as String?)

    companion object {
        @JvmField
        val ADS_IDENTITY_PROVIDER = TypeHelpers()
        @JvmStatic
        fun createLazyAnnotations(
            context: kotlin.reflect.jvm.internal.impl.load.java.lazy.g,
            annotationsOwner: AnnotationsOwner
        ): kotlin.reflect.jvm.internal.impl.load.java.lazy.e_2 {
            return kotlin.reflect.jvm.internal.impl.load.java.lazy.e_2(context, annotationsOwner, false)
        }
        @JvmStatic
        fun findFragmentForView(view: View): Fragment {
            // Walks up the parent chain from the view itself. The first view tagged with a
            // Fragment wins.
            var current: View? = view
            var fragment: Fragment? = null
            while (current != null) {
                fragment = current.getTag(R.id.fragment_container_view_tag) as? Fragment
                if (fragment != null) {
                    break
                }
                // A parent that is not a View ends the walk.
                current = current.parent as? View
            }
            // Throws when no view up the chain carries the fragment tag.
            return fragment ?: throw IllegalStateException("View $view does not have a Fragment set")
        }

        @JvmField
        val FLEXIBLE_TYPE_FACTORY = TypeHelpers()
        @JvmField
        val PLATFORM_TYPE_FACTORY = TypeHelpers()

        @JvmStatic
        fun substituteTypeParametersOrFail(typeParameters: List<v0_2>, originalSubstitution: y0_2, newContainingDeclaration: j_2, result: MutableList<Any>): b1_2 {
            // A null result means some upper bound could not be substituted.
            return substituteTypeParameters(typeParameters, originalSubstitution, newContainingDeclaration, result, null)
                ?: throw AssertionError("Substitution failed")
        }
        @JvmStatic
        fun substituteTypeParameters(
            typeParameters: List<v0_2>,
            originalSubstitution: y0_2,
            newContainingDeclaration: j_2,
            result: MutableList<Any>,
            changed: BooleanArray?
        ): b1_2? {

            // Copy each type parameter into the new containing declaration
            val arguments = HashMap<Any, x0_2>()
            val keyMap = mutableMapOf<v0_2, k_2>()
            // Each copy keeps its index in the list as its position in the new declaration.
            typeParameters.forEachIndexed { index, typeParam ->
                val captureParam = t0_2.W0(
                    newContainingDeclaration,
                    typeParam.getAnnotations(),
                    typeParam.H(),
                    typeParam.S(),
                    typeParam.getName(),
                    index,
                    typeParam.n0()
                )
                // Maps each original parameter's key to its copy's type. Bounds substituted below
                // then refer to the copies.
                arguments[typeParam.l()] = x0_2(captureParam.t())
                keyMap[typeParam] = captureParam
                result.add(captureParam)
            }

            val substitution = kotlin.reflect.jvm.internal.impl.types.t0_2(arguments, false)
            val substitutor = b1_2.f(originalSubstitution, substitution)
            // Uses the same new mapping over the original substitution wrapped in z0. Bounds whose
            // classifier fails the check use this one.
            val wrappedSubstitutor = b1_2.f(z0(originalSubstitution), substitution)

            // Bounds are substituted only after every copy exists, since a bound may mention any
            // parameter in the list.
            typeParameters.forEach { param ->
                val capture = keyMap[param] as t0_2
                param.getUpperBounds().forEach { upperBound ->
                    val classifier = upperBound.U0().a()
                    val isClassType = classifier is v0_2 && TypeParameterChecks.check(classifier, null, null)
                    val projection = if (isClassType) substitutor else wrappedSubstitutor
                    // Substitutes in out position. A null result aborts the whole copy and returns
                    // null, leaving any copies already added in result.
                    val substitute = projection.k(upperBound, g1_2.OUT_VARIANCE) ?: return null
                    // Identity check: changed[0] is set only when a bound became a different
                    // object, and it is never reset here.
                    if (substitute !== upperBound && changed != null) {
                        changed[0] = true
                    }
                    capture.V0()
                    // Bounds that c_2.r accepts are not added to the copy.
                    if (!androidx.navigation.fragment.c_2.r(substitute)) {
                        capture.w.add(substitute)
                    }
                }
                capture.V0()
                // Set only after every bound of this parameter has been handled.
                capture.x = true
            }

            return substitutor
        }

        // Maps a variance, by its position, to the matching kind
        @JvmStatic
        fun toVarianceKind(variance: g1_2): VarianceKind {
            // Depends on the declaration order of g1_2: 0, 1 and 2 map to INV, IN and OUT.
            // Reordering that enum changes the result.
            return when (variance.ordinal) {
                0 -> VarianceKind.INV
                1 -> VarianceKind.IN
                2 -> VarianceKind.OUT
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
