// handleUncaughtCoroutineException is internal to kotlinx.coroutines.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.paging.multicast

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import kotlin.reflect.jvm.internal.impl.load.kotlin.DescriptorBasedTypeSignatureMappingKt as f0_2
import kotlin.reflect.jvm.internal.impl.load.kotlin.TypeMappingConfigurationImpl as k_2
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmClassName
import com.google.android.gms.internal.measurement.y8_2
import com.google.android.gms.internal.pal.d1
import com.google.android.gms.internal.pal.e1
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor as e_2
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.internal.handleUncaughtCoroutineException
import app.measurement.DefaultConfig
import app.measurement.ValueSupplier
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt as DescriptorUtils

internal class MulticastUtils : ValueSupplier {
  override fun get(): Any? {
    DefaultConfig.ENTRIES
    return y8_2.m.l.a().d()
  }

  companion object {
    @JvmField
    val INSTANCE = MulticastUtils()

    @JvmField
    val PAL_FIRST_INSTANCE = d1()

    @JvmField
    val PAL_SECOND_INSTANCE = e1()

    /**
     * A second instance created apart from INSTANCE, so the two are never the same object.
     */
    @JvmField
    val OTHER_INSTANCE = MulticastUtils()

    /**
     * Sends an uncaught coroutine exception to the context's CoroutineExceptionHandler when one is
     * present and stops there. Otherwise, or if that handler throws, it reports to
     * kotlinx.coroutines' global uncaught-exception handling.
     */
    @JvmStatic
    fun handleCoroutineException(coroutineContext: CoroutineContext, exception: Throwable) {
      // Falls back to the global handling when the context has no handler or the handler throws
      try {
        coroutineContext[CoroutineExceptionHandler]?.let {
          it.handleException(coroutineContext, exception)
          return
        }
      } catch (throwable: Throwable) {
        // If the handler rethrows the exact object it was given, that exception is reported
        // unchanged instead of being wrapped around itself.
        val handlerException = if (exception === throwable) {
          exception
        } else {
          // The handler's own failure becomes the cause, and the original exception is attached as
          // suppressed, so the global handler sees both.
          RuntimeException("Exception while trying to handle coroutine exception", throwable)
              .apply {
                addSuppressed(exception)
              }
        }

        handleUncaughtCoroutineException(coroutineContext, handlerException)
        return
      }
      handleUncaughtCoroutineException(coroutineContext, exception)
    }

    @JvmStatic
    fun signature(classDescriptor: e_2, jvmDescriptor: String): String {
      kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMap.INSTANCE
      val fqName = DescriptorUtils.getFqNameSafe(classDescriptor).toUnsafe()
      // A Kotlin class with a Java counterpart uses the Java class's internal name, so
      // kotlin.String gives java/lang/String. Any other class falls back to computeInternalName.
      val internalName = kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMap.INSTANCE
        .mapKotlinToJava(fqName)
        ?.let { JvmClassName.byClassId(it).internalName }
        ?: f0_2.computeInternalName(classDescriptor, k_2.INSTANCE)
      return internalName + "." + jvmDescriptor
    }

    @JvmStatic
    fun playTogether(set: AnimatorSet, animators: ArrayList<Animator>) {
      // An empty animator lasting as long as the longest child keeps the set's total duration
      val size = animators.size
      var totalDuration = 0L
      for (i in 0 until size) {
        val animator = animators[i]
        val startDelay = animator.startDelay
        // Each child ends at its start delay plus its duration. A 300 ms animator with a 100 ms
        // delay and a 200 ms one with none give 400.
        totalDuration = Math.max(totalDuration, animator.duration + startDelay)
      }
      // ofInt(0, 0) changes no value, so only its duration affects the set.
      val spacer: Animator = ValueAnimator.ofInt(0, 0)
      spacer.duration = totalDuration
      // This mutates the caller's list, which grows by one with the spacer first.
      animators.add(0, spacer)
      set.playTogether(animators)
    }
  }
}
