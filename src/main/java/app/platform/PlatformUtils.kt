// CompletedExceptionally and createFailure are internal to kotlinx.coroutines and the stdlib.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.platform

import android.content.Context
import android.graphics.Color
import android.os.Build
import com.airbnb.lottie.parser.moshi.JsonReader
import com.google.android.gms.internal.measurement.b9_2
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt as d_2
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaAnnotation as e_2
import kotlinx.coroutines.CompletedExceptionally as x_2
import qe.f_2
import kotlin.reflect.jvm.internal.impl.name.FqName as c_2
import app.measurement.z_2

// Also Lottie's colour parser; its ValueParser interface is package-private, so it is not declared.
class PlatformUtils : f_2.a_2<Context>, z_2 {
	override fun a(): Any? {
		return b9_2.m.l.a().b()
	}

	// Device form factor: television, watch, automotive or embedded, else empty
	override fun b(context: Context): String {
		val sdkInt = Build.VERSION.SDK_INT
		// The checks run in order, so a device reporting both the television and watch features
		// yields "tv", and the automotive and embedded features are only queried from API 23 and
		// 26 up.
		return when {
			context.packageManager.hasSystemFeature("android.hardware.type.television") -> "tv"
			context.packageManager.hasSystemFeature("android.hardware.type.watch") -> "watch"
			sdkInt >= 23 && context.packageManager.hasSystemFeature("android.hardware.type.automotive") -> "auto"
			sdkInt >= 26 && context.packageManager.hasSystemFeature("android.hardware.type.embedded") -> "embedded"
			else -> ""
		}
	}

	@Throws(java.io.IOException::class)
	fun e(reader: JsonReader, scale: Float): Int {
		// The colour may come as a bare number sequence or wrapped in an array, and only the array
		// form is opened and closed.
		val isArray = reader.peek() == JsonReader.Token.BEGIN_ARRAY
		if (isArray) {
			reader.beginArray()
		}

		var red = reader.nextDouble()
		var green = reader.nextDouble()
		var blue = reader.nextDouble()
		// Alpha is optional and defaults to fully opaque when the next token is not a number.
		var alpha = if (reader.peek() == JsonReader.Token.NUMBER) {
			reader.nextDouble()
		} else {
			1.0
		}
		if (isArray) {
			reader.endArray()
		}
		// components given in 0..1 are scaled to 0..255
		if (red <= 1.0 && green <= 1.0 && blue <= 1.0) {
			red *= 255.0
			green *= 255.0
			blue *= 255.0
			// Alpha is scaled only together with the colour channels, so it is left alone whenever
			// any channel is above 1.
			if (alpha <= 1.0) {
				alpha *= 255.0
			}
		}
		// For [0.5, 0.25, 1.0], alpha defaults to 1.0 and every value is scaled, so toInt
		// truncates them to alpha 255, red 127, green 63, blue 255.
		return Color.argb(alpha.toInt(), red.toInt(), green.toInt(), blue.toInt())
	}

	companion object {
		@JvmField
		val primary = PlatformUtils()

		@JvmField
		val secondary = PlatformUtils()

		@JvmField
		val tertiary = PlatformUtils()

		@JvmField
		val quaternary = PlatformUtils()

		@JvmStatic
		fun findAnnotation(annotations: Array<out Annotation>, fqName: c_2): e_2? {
			for (annotation in annotations) {
				// Returns a wrapper for the first annotation whose class has exactly the given
				// fully qualified name, or null if none matches.
				if (d_2.getClassId(annotation.annotationClass.java).asSingleFqName() == fqName) return (e_2(annotation))
			}
			return (null)
		}

		@JvmStatic
		fun wrapAnnotations(annotations: Array<out Annotation>): ArrayList<e_2> {
			// The list is sized to the array up front and keeps the annotations' order.
			return annotations.mapTo(ArrayList<e_2>(annotations.size), ::e_2)
		}

		@JvmStatic
		fun unwrapCallResult(invokeResult: Any?): Any? {
			// A coroutine marker for exceptional completion becomes a failed result carrying the
			// same cause, and any other value passes through unchanged.
			return if (invokeResult is x_2) createFailure(invokeResult.cause) else invokeResult
		}
	}
}
