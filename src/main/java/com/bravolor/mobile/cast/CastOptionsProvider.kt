package com.bravolor.mobile.cast

import aa.g
import android.content.Context
import ba.b_2
import ba.d_2
import ca.a_2
import ca.f_2
import java.util.ArrayList

/**
 * Builds the cast configuration from fixed values only; neither override ever reads the Context
 * argument.
 */
class CastOptionsProvider : d_2 {

  override fun b(ctx: Context): b_2 {
    // Stays empty; no namespace is added before it is handed to b_2.
    val namespaces: MutableList<String> = ArrayList<String>()
    val launchOptions = g()
    // Default notification actions and compact indices, 10 s skip step, default resource ids
    val notificationOptions = f_2(
      f_2.R,
      f_2.S,
      10000L,
      null,
      f_2.a_2.a("smallIconDrawableResId"),
      f_2.a_2.a("stopLiveStreamDrawableResId"),
      f_2.a_2.a("pauseDrawableResId"),
      f_2.a_2.a("playDrawableResId"),
      f_2.a_2.a("skipNextDrawableResId"),
      f_2.a_2.a("skipPrevDrawableResId"),
      f_2.a_2.a("forwardDrawableResId"),
      f_2.a_2.a("forward10DrawableResId"),
      f_2.a_2.a("forward30DrawableResId"),
      f_2.a_2.a("rewindDrawableResId"),
      f_2.a_2.a("rewind10DrawableResId"),
      f_2.a_2.a("rewind30DrawableResId"),
      f_2.a_2.a("disconnectDrawableResId"),
      f_2.a_2.a("notificationImageSizeDimenResId"),
      f_2.a_2.a("castingToDeviceStringResId"),
      f_2.a_2.a("stopLiveStreamStringResId"),
      f_2.a_2.a("pauseStringResId"),
      f_2.a_2.a("playStringResId"),
      f_2.a_2.a("skipNextStringResId"),
      f_2.a_2.a("skipPrevStringResId"),
      f_2.a_2.a("forwardStringResId"),
      f_2.a_2.a("forward10StringResId"),
      f_2.a_2.a("forward30StringResId"),
      f_2.a_2.a("rewindStringResId"),
      f_2.a_2.a("rewind10StringResId"),
      f_2.a_2.a("rewind30StringResId"),
      f_2.a_2.a("disconnectStringResId"),
      null
    )
    // The receiver is named by a fully qualified class string, so that class must keep this exact
    // name at runtime for the lookup to resolve.
    val mediaOptions = a_2(
      "com.google.android.gms.cast.framework.media.MediaIntentReceiver",
      null,
      null,
      notificationOptions,
      false,
      true
    )
    return  b_2(
        "YOUR_CAST_APP_ID",
        namespaces,
        false,
        launchOptions,
        true,
        mediaOptions,
        true,
        0.05000000074505806,
        false
    )
  }

  override fun a(ctx: Context) {
  }

}
