/*
 * Answers a few platform questions: whether the app runs as an instant app, whether a Uri points
 * at the media store, and which enum value a small set-based rule selects. The instant-app check
 * keeps its answer in two shared static fields, read and written under the class lock. Repeated
 * calls with the same application context reuse that stored answer. The interface overrides hand
 * their work to other components, and four shared instances are created when the companion object
 * loads.
 */
package app.instantapps

import android.annotation.TargetApi
import android.content.Context
import android.net.Uri

import com.google.android.gms.tasks.OnSuccessListener as e_2

import bd.b0_2
import bd.g

import com.google.android.gms.internal.measurement.m8_2
import com.google.firebase.installations.FirebaseInstallationsRegistrar

import com.google.android.gms.common.util.PlatformVersion as f_2

import app.measurement.c0_2
import app.measurement.z_2

@TargetApi(26)
class InstantAppDetector : e_2<Any?>, g, z_2 {

    override fun a(): Any {
        val flags = c0_2.a
        return m8_2.m.a().f().toInt()
    }

    override fun onSuccess(o: Any?) {
        (o as af.f_2).b()
    }

    override fun f(b0: b0_2): Any? {
        return FirebaseInstallationsRegistrar.`_lambda$getComponents$0`(b0)
    }

    companion object {
        @JvmField
        var appContext: Context? = null

        @JvmField
        var cachedInstantAppResult: Boolean? = null

        @JvmField
        val FIRST = InstantAppDetector()

        @JvmField
        val SECOND = InstantAppDetector()

        @JvmField
        val THIRD = InstantAppDetector()

        @JvmField
        val FOURTH = InstantAppDetector()

        /**
         * Locks on the class object so the cached context and result are always checked and
         * updated together.
         */
        @JvmStatic
        fun isInstantApp(context: Context): Boolean {
            synchronized(InstantAppDetector::class.java) {
                val applicationContext = context.applicationContext

                // The same application context yields the same result, so reuse it
                val cachedContext = appContext
                if (cachedContext != null) {
                    val cachedResult = cachedInstantAppResult
                    // Identity comparison: a different Context object, even an equal one, forces a
                    // fresh check.
                    if (cachedResult != null && cachedContext === applicationContext) {
                        return cachedResult
                    }
                }

                // Cleared first, so if loading throws something other than ClassNotFoundException,
                // the next call recomputes instead of trusting an old answer.
                cachedInstantAppResult = null
                val result: Boolean
                // API 26 and later ask the PackageManager directly. Older versions treat the app
                // as instant only when the runtime class can be loaded through this context's
                // class loader.
                if (f_2.isAtLeastO()) {
                    result = applicationContext.packageManager.isInstantApp
                } else {
                    // Otherwise look for the instant apps runtime class
                    result = try {
                        context.classLoader
                            .loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime")
                        true
                    } catch (e: ClassNotFoundException) {
                        false
                    }
                }

                cachedInstantAppResult = result
                appContext = applicationContext
                return result
            }
        }

        @JvmStatic
        fun isMediaStoreUri(uri: Uri?): Boolean {
            return uri != null && "content" == uri.scheme && "media" == uri.authority
        }

        /**
         * When [preferPresent] is set, returns [current], falling back to whichever of
         * [first] and [second] the set contains; otherwise adds [current] to the set and
         * keeps the single element of the result, or null when it has none or several.
         */
        @JvmStatic
        fun select(
            set: Set<Any?>,
            first: Enum<*>?,
            second: Enum<*>?,
            current: Any?,
            preferPresent: Boolean
        ): Any? {
            var result = current
            if (preferPresent) {
                val present: Enum<*>? = if (set.contains(first)) {
                    first
                } else if (set.contains(second)) {
                    second
                } else {
                    null
                }
                // Example: the set holds first and current is second, so the result becomes null.
                // If the set holds only second and current is null, the result is second.
                if (present == first && result == second) {
                    result = null
                } else if (result == null) {
                    result = present
                }
                return result
            }
            // Example: set {A} with current B gives {A, B}, so null. Current null or A gives {A},
            // so A. An empty set with null current gives null.
            return (if (result != null) (set + result).toSet() else set).singleOrNull()
        }
    }
}
