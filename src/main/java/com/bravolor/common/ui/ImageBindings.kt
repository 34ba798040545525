/*
 * Static helpers, exposed to Java through @JvmStatic, that set view visibility, size and
 * background colour and start image loads on one shared Glide RequestManager obtained from Koin.
 * Each loader that takes a URL returns without starting a request when it is null, so the view
 * keeps what it showed before; only loadBackgroundImage also skips empty strings. The sized,
 * avatar and cropped loaders read the view's width and height once, at call time, so the result
 * depends on the view having been measured by then.
 */
package com.bravolor.common.ui

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import tv.sensical.android.R

object ImageBindings : KoinComponent {
    /**
     * Resolved lazily from Koin on first access, so Koin must already provide a RequestManager
     * before any loader runs.
     */
    private val imageLoader: RequestManager by inject()

    /** The Glide RequestManager the loaders use. */
    @JvmStatic
    fun imageLoader(): RequestManager = imageLoader

    @JvmStatic
    fun setViewVisible(render: View, vis: Boolean) {
        // false gives GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
        render.visibility = when (vis) {
            false -> View.GONE
            else -> View.VISIBLE
        }
    }

    @JvmStatic
    fun setViewHeight(height: Int, view: View) {
        // Reading, changing and reassigning the params makes the view request a new layout; the
        // view must already have layout params, or reading height on null throws.
        val params = view.layoutParams
        params.height = height
        view.layoutParams = params
    }

    @JvmStatic
    fun setViewWidth(width: Int, view: View) {
        val params = view.layoutParams
        params.width = width
        view.layoutParams = params
    }

    @JvmStatic
    fun setBackgroundColor(view: View, colorId: Int?) {
        // The value is applied as a colour int, not looked up as a resource id; null leaves the
        // current background untouched.
        when (colorId) {
            null -> return
            else -> view.setBackgroundColor(colorId)
        }
    }

    @JvmStatic
    fun setBackgroundTint(view: View, colorId: Int?) {
        // valueOf builds a single-colour list, so every view state gets the same tint.
        when (colorId) {
            null -> return
            else -> view.backgroundTintList = ColorStateList.valueOf(colorId)
        }
    }

    @JvmStatic
    fun loadImage(imageView: ImageView, url: String?) {
        // An empty string is still handed to Glide; only null is skipped.
        when (url) {
            null -> return
            else -> {
                imageLoader
                    .load(url)
                    .transition(withCrossFade())
                    .into(imageView)
            }
        }
    }

    /** Loads an icon image from [url] (as [loadImage]). */
    @JvmStatic
    fun loadIconImage(imageView: ImageView, url: String?) = loadImage(imageView, url)

    @JvmStatic
    fun loadImageSized(imageView: ImageView, url: String?) {
        when (url) {
            null -> return
            else -> {
                imageLoader
                    .load(url)
                    .apply(RequestOptions().override(imageView.width, imageView.height))
                    .transition(withCrossFade())
                    .into(imageView)
            }
        }
    }

    @JvmStatic
    fun loadPlaceholderAvatar(imageView: ImageView, ageGroupId: Int) {
        // Age groups 2–4 pick ic_age_avatar_2 and 5–7 pick ic_age_avatar_5; every other value,
        // including 0, 1 or anything above 7, falls to ic_age_avatar_8. For example, 6 gives
        // ic_age_avatar_5.
        val imageDrawable = when {
            ageGroupId in 2..4 -> ContextCompat.getDrawable(imageView.context, R.drawable.ic_age_avatar_2)
            ageGroupId in 5..7 -> ContextCompat.getDrawable(imageView.context, R.drawable.ic_age_avatar_5)
            else -> ContextCompat.getDrawable(imageView.context, R.drawable.ic_age_avatar_8)
        }
        val transition = withCrossFade()
        imageLoader
            .load(imageDrawable)
            .centerCrop()
            .apply(RequestOptions().override(imageView.width, imageView.height))
            .transition(transition)
            .into(imageView)
    }

    @JvmStatic
    fun loadBackgroundImage(view: View, url: String?) {
        when (url.isNullOrEmpty()) {
            true -> return
            else -> {
                // A CustomTarget is used because the result goes to a plain View background rather
                // than an ImageView.
                imageLoader
                    .asDrawable()
                    .load(url)
                    .apply(RequestOptions().override(view.width, view.height))
                    .into(object : CustomTarget<Drawable>() {
                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            view.background = resource
                        }

                        // Left empty, so the drawable stays as the background after Glide clears
                        // the request.
                        override fun onLoadCleared(placeholder: Drawable?) {}
                    })
            }
        }
    }

    @JvmStatic
    fun loadCroppedImage(imageView: ImageView, partialUrl: String?) {
        when (partialUrl) {
            null -> return
            else -> {
                // The crop hint is appended as a query string, so img.jpg becomes
                // img.jpg?fit=crop; unlike loadImage, there is no crossfade.
                imageLoader
                    .load("$partialUrl?fit=crop")
                    .centerCrop()
                    .apply(RequestOptions().override(imageView.width, imageView.height))
                    .into(imageView)
            }
        }
    }
}
