// LifecycleCoroutineScopeImpl is internal to androidx.lifecycle.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package androidx.lifecycle

import android.text.TextUtils
import com.google.android.gms.internal.measurement.j8_2
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations as h_2
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory as a0_2
import kotlin.reflect.jvm.internal.impl.types.SimpleType as h0
import kotlin.reflect.jvm.internal.impl.types.FlexibleType as t_2
import kotlin.reflect.jvm.internal.impl.types.KotlinType as z_2
import kotlin.reflect.jvm.internal.impl.types.TypeAttributesKt
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

open class LifecycleUtils : xa.z_2 {

  override fun a(): Any? {
    // Reads the shared list first so that its holder is initialized.
    xa.c0_2.a
    return j8_2.m.a().a()
  }

  companion object {

    @JvmField
    val INSTANCE = LifecycleUtils()

    @JvmField
    val SUPPLIER = LifecycleUtils()

    /** Returns the lifecycle's coroutine scope, creating and launching it on first use. */
    @JvmStatic
    val Lifecycle.lifecycleCoroutineScope: LifecycleCoroutineScopeImpl
      get() {
        // The loop retries after a lost compareAndSet, and the next pass reads and returns the
        // scope that the winning thread stored.
        while (true) {
          val existing = internalScopeRef.get() as LifecycleCoroutineScopeImpl?
          if (existing !== null) return existing

          val newLifecycleCoroutineScope =
            LifecycleCoroutineScopeImpl(this, SupervisorJob() + Dispatchers.Main.immediate)
          if (internalScopeRef.compareAndSet(null, newLifecycleCoroutineScope)) {
            // Only the thread that wins the compareAndSet registers the scope, so it starts once for
            // the stored scope and never for a discarded one.
            newLifecycleCoroutineScope.register()
            return newLifecycleCoroutineScope
          }
        }
      }

    @JvmStatic
    fun h0.replace(newArguments: List<*>, newAnnotations: h_2): h0 {
      // An empty newArguments keeps the current arguments, and annotations are compared by
      // reference, so an equal but separate Annotations object still leads to a new type.
      if (newArguments.isEmpty() && newAnnotations === annotations) {
        return this
      }
      if (newArguments.isEmpty()) {
        return replaceAttributes(TypeAttributesKt.replaceAnnotations(attributes, newAnnotations))
      }
      // A new simple type is built with the same constructor and nullability; the element cast is
      // unchecked, so a list of non-projections fails only later, where its elements are used.
      return a0_2.simpleType(TypeAttributesKt.replaceAnnotations(attributes, newAnnotations), constructor, newArguments as List<TypeProjection>, isMarkedNullable)
    }

    @JvmStatic
    fun z_2.replaceWithDefaults(newArguments: List<*>?, newAnnotations: h_2?, mask: Int): z_2 {
      // Mask bit 1 keeps the current arguments and bit 2 keeps the current annotations; when a bit
      // is clear, the matching parameter must be non-null or !! throws NullPointerException.
      val arguments = (if ((mask and 1) != 0) this.arguments else newArguments)!!
      val annotationsToUse = (if ((mask and 2) != 0) this.annotations else newAnnotations)!!
      // Upper-bound arguments can only be the defaulted new arguments.
      val upperBoundArguments = (if ((mask and 4) != 0) arguments else null)!!
      // Rebuilds only when the arguments are non-empty and not the same list as this.arguments, or the
      // annotations changed; otherwise this is returned.
      if (!arguments.isEmpty() && arguments !== this.arguments || annotationsToUse !== this.annotations) {
        // For a flexible type, the lower and upper bounds are rebuilt separately with the same
        // annotations and then joined again.
        return when (val unwrapped = unwrap()) {
          is t_2 -> a0_2.flexibleType(
            unwrapped.lowerBound.replace(arguments, annotationsToUse),
            unwrapped.upperBound.replace(upperBoundArguments, annotationsToUse)
          )
          is h0 -> unwrapped.replace(arguments, annotationsToUse)
          else -> throw NoWhenBranchMatchedException()
        }
      }
      return this
    }

    @JvmStatic
    fun z_2.asSimpleType(): h0 {
      val simpleType = unwrap() as? h0
      // A flexible type unwraps to something other than h0, so it ends here with an
      // IllegalStateException.
      checkNotNull(simpleType) { "This is should be simple type: $this" }
      return simpleType
    }

    @JvmStatic
    fun compareNullable(first: Comparable<*>?, second: Comparable<*>?): Int {
      // The reference check makes two nulls compare as 0, and null sorts before any value, so
      // compareNullable(null, 5) gives -1; values of mismatched types throw ClassCastException
      // inside compareTo.
      if (first === second) {
        return 0
      }
      if (first == null) {
        return -1
      }
      if (second == null) {
        return 1
      }
      @Suppress("UNCHECKED_CAST")
      return (first as Comparable<Any>).compareTo(second)
    }

    @JvmStatic
    fun h0.replaceSimpleWithDefaults(newArguments: List<*>?, newAnnotations: h_2?, mask: Int): h0 {
      // The masks work as in replaceWithDefaults, and each !! is only evaluated when its bit is
      // clear.
      return replace(
        if ((mask and 1) != 0) arguments else newArguments!!,
        if ((mask and 2) != 0) annotations else newAnnotations!!
      )
    }

    @JvmStatic
    fun getFile(parent: File?, dirName: String?, fileName: String?): File? {
      // TextUtils.isEmpty is true for both null and "", so both names must have text, or null is
      // returned and no directory is created.
      if (!TextUtils.isEmpty(dirName) && !TextUtils.isEmpty(fileName)) {
        // getDirectory may create the parent directory as a side effect, but the file itself is
        // not created here.
        return File(getDirectory(parent, dirName), fileName)
      }
      return null
    }

    @JvmStatic
    fun writeFile(file: File?, bytes: ByteArray?): Boolean {
      var stream: FileOutputStream? = null
      try {
        // FileOutputStream truncates an existing file; only IOException is turned into false, and
        // any other exception still propagates after the finally block.
        stream = FileOutputStream(file)
        stream.write(bytes)
        stream.flush()
      } catch (e: IOException) {
        // An IOException gives false; the stream is still closed quietly in finally, even when it
        // is null because opening failed.
        return false
      } finally {
        com.google.android.gms.common.util.IOUtils.closeQuietly(stream)
      }
      return true
    }

    @JvmStatic
    fun getDirectory(parent: File?, name: String?): File? {
      if (TextUtils.isEmpty(name)) {
        return null
      }
      val directory = File(parent, name)
      // With replaceFile false, an existing plain file of that name stays in place, and mkdirs
      // failures are ignored, so the returned File may not be a directory.
      ensureDirectory(directory, false)
      return directory
    }

    @JvmStatic
    fun ensureDirectory(file: File, replaceFile: Boolean) {
      // The return values of delete and mkdirs are ignored, so this method cannot report failure.
      if (replaceFile && file.exists() && !file.isDirectory) {
        file.delete()
      }
      if (!file.exists()) {
        file.mkdirs()
      }
    }

    @JvmStatic
    fun deleteRecursive(file: File): Boolean {
      // A path that does not exist counts as already deleted.
      if (!file.exists()) {
        return true
      }
      // listFiles returns null for a plain file, and then only the file itself is deleted.
      val children = file.listFiles()
      var success = true
      if (children != null) {
        for (child in children) {
          // success is evaluated last so that every child is still visited after an earlier
          // failure; e.g. if child a fails and child b succeeds, both are attempted and success
          // ends false.
          success = child != null && deleteRecursive(child) && success
        }
      }
      // The parent delete is attempted even when a child failed, and it fails for a directory that
      // still has children.
      return file.delete() && success
    }
  }
}
