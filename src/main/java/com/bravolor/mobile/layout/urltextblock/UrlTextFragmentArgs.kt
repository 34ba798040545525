/*
 * Holds the title and uri navigation arguments. fromBundle rebuilds them from a Bundle: a missing
 * key takes its default, and a key that is present but null throws.
 */
package com.bravolor.mobile.layout.urltextblock

import android.os.Bundle
import androidx.navigation.NavArgs

data class UrlTextFragmentArgs(
    @JvmField val title: String = "Title",
    @JvmField val uri: String = ""
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UrlTextFragmentArgs {
            // Sets the class loader so the bundle can read its contents using this app's classes.
            bundle.setClassLoader(UrlTextFragmentArgs::class.java.classLoader)
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                // A present key with a null value is rejected rather than replaced by the default.
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null " + "but was passed a null value.")
                }
            } else {
                __title = "Title"
            }
            val __uri : String?
            if (bundle.containsKey("uri")) {
                __uri = bundle.getString("uri")
                if (__uri == null) {
                    throw IllegalArgumentException("Argument \"uri\" is marked as non-null " + "but was passed a null value.")
                }
            } else {
                // For example, a bundle holding only title "Help" yields title "Help" and an empty
                // uri.
                __uri = ""
            }
            return UrlTextFragmentArgs(__title, __uri)
        }
    }
}
