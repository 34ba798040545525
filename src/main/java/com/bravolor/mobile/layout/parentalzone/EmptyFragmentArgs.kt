/*
 * Holds the empty screen's navigation argument and rebuilds it from a Bundle. A missing "title"
 * key gives the default, while a key that is present with a null value throws.
 */
package com.bravolor.mobile.layout.parentalzone

import android.os.Bundle
import androidx.navigation.NavArgs

data class EmptyFragmentArgs(
  val title: String = "Learning Reports"
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EmptyFragmentArgs {
      bundle.classLoader = EmptyFragmentArgs::class.java.classLoader
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        // This must stay the same as the constructor's default value.
        __title = "Learning Reports"
      }
      return EmptyFragmentArgs(__title)
    }
  }
}
