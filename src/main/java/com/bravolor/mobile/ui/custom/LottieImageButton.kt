/*
 * A Lottie view that plays an animation while enabled and shows a static image while disabled;
 * both come from XML as resource ids.
 */
package com.bravolor.mobile.ui.custom

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView
import tv.sensical.android.R

class LottieImageButton : LottieAnimationView {

    private val animationResId: Int
    private val imageResId: Int

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.LottieImageButton, 0, 0)
        try {
            // A missing attribute yields resource id 0.
            animationResId = typedArray.getResourceId(1, 0)
            imageResId = typedArray.getResourceId(0, 0)
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * The content is reloaded on every call, even when the state has not changed.
     */
    override fun setEnabled(enabled: Boolean) {
        when (enabled) {
            true -> setAnimation(animationResId)
            else -> setImageResource(imageResId)
        }
        super.setEnabled(enabled)
    }
}
