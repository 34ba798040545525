package app.databinding2

import android.graphics.drawable.Drawable
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import com.bravolor.common.ui.view.GradientView
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.bumptech.glide.request.RequestOptions
import imageload.ImageRequestOptions

// Helpers the generated-style binding classes of this package call.

/** Calls [onText] with the field's text after every change. */
internal fun afterTextChanged(editText: EditText, onText: (String) -> Unit) {
    editText.doAfterTextChanged { onText(it.toString()) }
}

/** Setters of GradientView's colours in the form the bindings call them. */
internal fun GradientView.setStartColor(color: Int) { startColor = color }
internal fun GradientView.setEndColor(color: Int) { endColor = color }

/** The image loads' default transition (cross-fade), as ImageBindings' loaders use it. */
internal fun RequestBuilder<Drawable>.withDefaults(): RequestBuilder<Drawable> = transition(withCrossFade())

/** Applies the binding's image options: loads the image at their size. */
internal fun RequestBuilder<Drawable>.applyOptions(options: ImageRequestOptions): RequestBuilder<Drawable> =
    apply(RequestOptions().override(options.width, options.height))
