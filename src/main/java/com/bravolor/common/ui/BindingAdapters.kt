package com.bravolor.common.ui

import android.view.View
import android.widget.ImageView

/** Binding adapters of the nav host layout: view visibility and the logo images. */
object BindingAdapters {

    /** Sets the view's visibility (View.VISIBLE / INVISIBLE / GONE); null leaves it as it is. */
    @JvmStatic
    fun setVisibility(view: View, visibility: Int?) {
        if (visibility != null) view.visibility = visibility
    }

    /** Loads the image at [url] into the view (ImageBindings.loadImage). */
    @JvmStatic
    fun loadImage(imageView: ImageView, url: String?) = ImageBindings.loadImage(imageView, url)

    /** Loads the icon image at [url] into the view (ImageBindings.loadImage). */
    @JvmStatic
    fun loadIcon(imageView: ImageView, url: String?) = ImageBindings.loadImage(imageView, url)
}
