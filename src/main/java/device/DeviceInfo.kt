/*
 * Device and color helpers: leanback detection, audio service lookup, alpha blending, a persisted
 * install ID and theme color resolution. DeviceInfo supplies an Int to ValueSupplier and forwards
 * TV checks to the Context extension.
 */
package device

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.media.AudioManager
import android.view.View
import app.measurement.ValueSupplier
import androidx.core.graphics.ColorUtils
import com.bravolor.utils.GuestDataStorage
import com.google.android.gms.internal.measurement.j8_2
import java.util.UUID
import com.google.android.material.color.MaterialColors

object DeviceInfo : ValueSupplier {
    override val configuredValue: Int
        get() {
            // Chains a() and g() on j8_2.m on every read and converts with toInt(); nothing is
            // cached.
            return j8_2
            .m
            .a()
            .g()
            .toInt()
        }

    /** True on TV (leanback) devices; the dialogs call it in this form. */
    fun isTvDevice(context: Context): Boolean = context.isTvDevice()
}
fun Context.isTvDevice(): Boolean = packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)
fun Context.getAudioManager(): AudioManager {
    return getSystemService(Context.AUDIO_SERVICE) as AudioManager
}

/**
 * Scales background's alpha by blendAlpha (255 at 0.5 gives round(127.5) = 128), then composites
 * that background over color.
 */
fun blendAlpha(blendAlpha: Float, color: Int, background: Int) = ColorUtils.compositeColors(
    ColorUtils.setAlphaComponent(
        background,
        Math.round(Color.alpha(background) * blendAlpha)
    ), color
)

fun scaleAlpha(color: Int, scaleFactor: Int): Int {
    // Integer math truncates: alpha 200 with scaleFactor 128 gives 25600 / 255 = 100.
    return ColorUtils.setAlphaComponent(color, Color.alpha(color) * scaleFactor / 255)
}

fun Context.getUniqueId(): String {
    return getSharedPreferences(
        "PREF_UNIQUE_ID",
        Context.MODE_PRIVATE
    ).run {
        // Returns the stored ID or stores a new random UUID; apply writes to disk in the
        // background, but later reads see the value at once.
        getString("PREF_UNIQUE_ID", null) ?: (
                if (GuestDataStorage.isAtLeastR) UUID.randomUUID()
                        .toString() else UUID.randomUUID()
                    .toString()
        ).also {
            edit().putString("PREF_UNIQUE_ID", it).apply()
        }
    }
}

fun resolveViewColor(colorRes: Int, view: View): Int {
    // Resolves colorRes as a theme attribute; MaterialColors throws, naming the view's class, when
    // it is unset.
    return MaterialColors.getColor(
        view.context,
        colorRes,
        view.javaClass.canonicalName
    )
}
