/*
 * Gathers unrelated helpers in one class that has no fields. create turns a proto's flexible id
 * and bounds into a flexible, raw or error type, and b wraps an ads identity value. The companion
 * object builds lazy Java annotations, finds a view's Fragment, copies type parameters and maps
 * variance. substituteTypeParameters first copies every parameter and maps each old type
 * constructor to its copy, then substitutes every original bound into the matching copy, so bounds
 * that name sibling parameters point at the copies. It writes into the caller's result list and
 * the optional changed flag.
 */
package app.types.helpers

import android.view.View
import com.google.android.gms.internal.pal.cb_2
import com.google.android.gms.internal.pal.ia_2
import com.google.android.gms.internal.pal.va_2
import ads.nonce.AdsSignal
import androidx.fragment.app.Fragment
import kotlin.reflect.jvm.internal.impl.metadata.jvm.JvmProtoBuf as TypeExtensions
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Type as TypeProto
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotationOwner as AnnotationsOwner
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt as TypeParameterChecks
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor as j_2
import kotlin.reflect.jvm.internal.impl.descriptors.impl.AbstractTypeParameterDescriptor as k_2
import kotlin.reflect.jvm.internal.impl.descriptors.impl.TypeParameterDescriptorImpl as t0_2
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor as v0_2
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.FlexibleTypeDeserializer as u_2
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory as a0_2
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor as b1_2
import kotlin.reflect.jvm.internal.impl.types.Variance as g1_2
import kotlin.reflect.jvm.internal.impl.types.SimpleType as h0
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl as x0_2
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitution as y0_2
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance as VarianceKind
import kotlin.reflect.jvm.internal.impl.types.KotlinType as z_2
import java.util.HashMap
import tv.sensical.android.R

class TypeHelpers : ia_2, u_2 {
    override fun create(
        proto: TypeProto,
        flexibleId: String,
        lowerBound: h0,
        upperBound: h0
    ): z_2 {
        // Only the platform-type id builds a flexible type. Any other id gives an error type, with the
        // id and both bounds in the message.
        return if (flexibleId == "kotlin.jvm.PlatformType") {
            // Protos carrying the isRaw extension take the raw form instead of a flexible type.
            if (proto.hasExtension(TypeExtensions.isRaw)) {
                kotlin.reflect.jvm.internal.impl.load.java.lazy.types.RawTypeImpl(lowerBound, upperBound)
            } else {
                // For example, the platform id without isRaw, with bounds String and String?,
                // gives the flexible type String!.
                a0_2.flexibleType(lowerBound, upperBound)
            }
        } else {
            kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils.createErrorType(kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind.ERROR_FLEXIBLE_TYPE, flexibleId, lowerBound.toString(), upperBound.toString())
        }
    }

    /**
     * value is cast to String?, so null passes through and any other non-String value throws
     * ClassCastException.
     */
    override fun b(value: Any?): cb_2 = va_2.a(AdsSignal.ADS_IDENTITY_TOKEN.key(), value as String?)

    companion object {
        // TypeHelpers has no fields, so these three shared instances behave the same in every
        // role.
        @JvmField
        val ADS_IDENTITY_PROVIDER = TypeHelpers()
        @JvmStatic
        fun createLazyAnnotations(
            context: kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext,
            annotationsOwner: AnnotationsOwner
        ): kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaAnnotations {
            return kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaAnnotations(context, annotationsOwner, false)
        }
        @JvmStatic
        fun findFragmentForView(view: View): Fragment {
            // Checks the view itself first, then each parent in turn, and returns the first
            // Fragment stored under the fragment container tag.
            var current: View? = view
            var fragment: Fragment? = null
            while (current != null) {
                fragment = current.getTag(R.id.fragment_container_view_tag) as? Fragment
                if (fragment != null) {
                    break
                }
                // as? View ends the walk when the parent is null or is not a View, which leads to
                // the exception below.
                current = current.parent as? View
            }
            return fragment ?: throw IllegalStateException("View $view does not have a Fragment set")
        }

        @JvmField
        val FLEXIBLE_TYPE_FACTORY = TypeHelpers()
        @JvmField
        val PLATFORM_TYPE_FACTORY = TypeHelpers()

        @JvmStatic
        fun substituteTypeParametersOrFail(typeParameters: List<v0_2>, originalSubstitution: y0_2, newContainingDeclaration: j_2, result: MutableList<Any>): b1_2 {
            // No changed flag is passed. A failed bound substitution becomes an AssertionError,
            // and copies already added to result stay there.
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
            val arguments = HashMap<kotlin.reflect.jvm.internal.impl.types.TypeConstructor, x0_2>()
            // Links each original parameter to its copy for the bound pass below.
            val keyMap = mutableMapOf<v0_2, k_2>()
            typeParameters.forEachIndexed { index, typeParam ->
                val captureParam = t0_2.createForFurtherModification(
                    newContainingDeclaration,
                    typeParam.getAnnotations(),
                    typeParam.isReified,
                    typeParam.variance,
                    typeParam.getName(),
                    index,
                    kotlin.reflect.jvm.internal.impl.descriptors.SourceElement.NO_SOURCE,
                    typeParam.storageManager
                )
                // The copy's default type replaces the original parameter wherever the
                // substitution meets its type constructor.
                arguments[typeParam.typeConstructor] = x0_2(captureParam.defaultType)
                keyMap[typeParam] = captureParam
                // Copies are appended in parameter order, after anything result already holds.
                result.add(captureParam)
            }

            val substitution = kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution.createByConstructorsMap(arguments)
            // This chained substitutor is also what the method returns.
            val substitutor = b1_2.createChainedSubstitutor(originalSubstitution, substitution)
            // Uses the same new mapping over the non-approximating original substitution. Bounds whose
            // classifier fails the check use this one.
            val wrappedSubstitutor = b1_2.createChainedSubstitutor(originalSubstitution.replaceWithNonApproximating(), substitution)

            typeParameters.forEach { param ->
                val capture = keyMap[param] as t0_2
                param.getUpperBounds().forEach { upperBound ->
                    val classifier = upperBound.constructor.declarationDescriptor
                    // True only when the bound's classifier is a type parameter and the
                    // recursive-bounds check holds for it. A class bound such as Any is always
                    // false.
                    val isClassType = classifier is v0_2 && TypeParameterChecks.hasTypeParameterRecursiveBounds(classifier, null, null)
                    val projection = if (isClassType) substitutor else wrappedSubstitutor
                    // Bounds are substituted in out position. A null result returns null at once,
                    // so earlier copies are already initialized and later ones are left without
                    // bounds.
                    val substitute = projection.substitute(upperBound, g1_2.OUT_VARIANCE) ?: return null
                    // Identity comparison: changed[0] is set only when substitution produced a
                    // different object, and it is never reset to false here.
                    if (substitute !== upperBound && changed != null) {
                        changed[0] = true
                    }
                    // Error types are not added to the copy.
                    capture.addUpperBound(substitute)
                }
                // Each copy is closed only after all of its bounds are added.
                capture.setInitialized()
            }

            return substitutor
        }

        // Maps a variance, by its position, to the matching kind
        @JvmStatic
        fun toVarianceKind(variance: g1_2): VarianceKind {
            // The mapping follows ordinals, not constant names, so it holds only while g1_2
            // declares its constants in the order these branches assume.
            return when (variance.ordinal) {
                0 -> VarianceKind.INV
                1 -> VarianceKind.IN
                2 -> VarianceKind.OUT
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
