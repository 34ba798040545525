/*
 * Supplies the Cast framework's options. The receiver id is fixed and no custom namespaces are
 * declared. Media controls come with a notification using a 10 s skip step and a media session.
 * Saved sessions resume and the reconnection service is on, while the receiver app keeps running
 * when a session ends.
 */
package com.bravolor.mobile.cast

import android.content.Context
import com.google.android.gms.cast.LaunchOptions as g
import com.google.android.gms.cast.framework.CastOptions as b_2
import com.google.android.gms.cast.framework.OptionsProvider as d_2
import com.google.android.gms.cast.framework.SessionProvider
import com.google.android.gms.cast.framework.media.CastMediaOptions as a_2
import com.google.android.gms.cast.framework.media.NotificationOptions as f_2
import java.util.ArrayList

class CastOptionsProvider : d_2 {

  override fun getCastOptions(ctx: Context): b_2 {
    val namespaces: MutableList<String> = ArrayList<String>()
    val launchOptions = g()
    // Default notification actions and compact indices, 10 s skip step, default resource ids
    val notificationOptions = f_2.Builder().setSkipStepMs(10000L).build()
    val mediaOptions = a_2.Builder()
      .setMediaIntentReceiverClassName("com.google.android.gms.cast.framework.media.MediaIntentReceiver")
      .setNotificationOptions(notificationOptions)
      .setMediaSessionEnabled(true)
      .build()
    return  b_2.Builder()
        .setReceiverApplicationId("YOUR_CAST_APP_ID")
        .setSupportedNamespaces(namespaces)
        .setStopReceiverApplicationWhenEndingSession(false)
        .setLaunchOptions(launchOptions)
        .setResumeSavedSession(true)
        .setCastMediaOptions(mediaOptions)
        .setEnableReconnectionService(true)
        .setVolumeDeltaBeforeIceCreamSandwich(0.05000000074505806)
        .build()
  }

  /**
   * Returning null adds no extra session providers.
   */
  override fun getAdditionalSessionProviders(ctx: Context): List<SessionProvider>? = null

}
