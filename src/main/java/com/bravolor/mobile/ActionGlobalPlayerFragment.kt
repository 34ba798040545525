/*
 * Navigation directions for the global player action, packing the four constructor values into a
 * new Bundle under fixed string keys each time arguments is read; the defaults apply when a caller
 * omits a value.
 */
package com.bravolor.mobile

import android.os.Bundle
import androidx.navigation.NavDirections
import tv.sensical.android.R

internal data class ActionGlobalPlayerFragment(
  public val argVideoId: String = "",
  public val argAgeGroup: String = "2",
  public val argIsLive: Boolean = false,
  public val argFromDeeplink: Boolean = false
) : NavDirections {
  override val actionId: Int get() = R.id.action_global_playerFragment

  override val arguments: Bundle get() {
    val result = Bundle()
    result.putString("arg_video_id", this.argVideoId)
    result.putString("arg_age_group", this.argAgeGroup)
    result.putBoolean("arg_is_live", this.argIsLive)
    result.putBoolean("arg_from_deeplink", this.argFromDeeplink)
    return result
  }
}
