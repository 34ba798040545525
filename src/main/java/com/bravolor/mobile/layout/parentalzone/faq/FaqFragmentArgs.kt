/*
 * Holds the FAQ screen's navigation arguments and rebuilds them from a Bundle. A missing key falls
 * back to its default, "Title" or an empty uri, while a key stored with a null value throws
 * IllegalArgumentException. For example, a bundle holding only uri "a" gives title "Title" and uri
 * "a".
 */
package com.bravolor.mobile.layout.parentalzone.faq

import android.os.Bundle
import androidx.navigation.NavArgs

data class FaqFragmentArgs(
    val title: String = "Title",
    val uri: String = ""
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FaqFragmentArgs {
            // This is set before reading so the bundle unpacks its values with this class's
            // loader.
            bundle.classLoader = FaqFragmentArgs::class.java.classLoader
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                __title = "Title"
            }
            val __uri : String?
            if (bundle.containsKey("uri")) {
                __uri = bundle.getString("uri")
                if (__uri == null) {
                    throw IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value.")
                }
            } else {
                __uri = ""
            }
            return FaqFragmentArgs(__title, __uri)
        }
    }
}
