/*
 * Draws a three-point onboarding progress indicator made of a progress bar, a title and three
 * image buttons inflated from a layout. The constructor reads colours, title, text size and a
 * starting step from XML attributes, then setStepConfig maps a step number to a bar value and one
 * drawable per point. All child lookups go through findViewCached, so each view is found by id
 * once and then reused.
 */
package com.bravolor.mobile.ui.custom

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import java.util.LinkedHashMap
import tv.sensical.android.R

class ControlStepProgress : FrameLayout {

    /**
     * Maps view ids to children already found; an entry is added only when a lookup succeeds.
     */
    private val viewCache: LinkedHashMap<Int, View> = LinkedHashMap()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        inflate(context, R.layout.onboarding_control_step_progress, this)
        // Attributes are read by index from the ControlStepProgress styleable, and missing ones
        // fall back to the literal defaults below. The array is recycled in finally even if a cast
        // fails.
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.ControlStepProgress, 0, 0)
        try {
            (findViewCached(R.id.progressBar) as ProgressBar).let {
                it.backgroundTintList = ColorStateList.valueOf(typedArray.getColor(
                    0, Color.parseColor("#FFFFFF")))
            }
            (findViewCached(R.id.progressBar) as ProgressBar).let {
                it.progressTintList = ColorStateList.valueOf(typedArray.getColor(
                    1, Color.parseColor("#2A77C4")))
            }
            (findViewCached(R.id.stepTitle) as TextView).let {
                it.text = typedArray.getString(3) ?: ""
            }
            (findViewCached(R.id.stepTitle) as TextView).let {
                it.setTextColor(typedArray.getColor(4, Color.parseColor("#333333")))
            }
            (findViewCached(R.id.stepTitle) as TextView).let {
                // The size is applied in raw pixels because getDimension already converts the
                // attribute or the dimen resource to pixels.
                it.setTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimension(
                    5,
                    context.resources.getDimension(R.dimen.control_step_progress_title_text_size)))
            }

            val stepConfig = typedArray.getInteger(2, 0)
            setStepConfig(stepConfig)
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * A lookup that returns null is not cached, so a missing id is searched again on every call.
     */
    fun findViewCached(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    /**
     * The value set here stays until the next setStepConfig call, which overwrites it.
     */
    fun setProgress(value: Int) {
        (findViewCached(R.id.progressBar) as ProgressBar).progress = value
    }

    /**
     * Starts from blue-empty, blue-checked and white-empty, and each step changes only what it
     * needs. For example, step 3 sets the bar to 50 and shows blue-checked, blue-empty and
     * white-empty. Any value outside 1 to 6, including the XML default of 0, resets the bar to 0
     * and shows all three points as white-empty.
     */
    fun setStepConfig(step: Int) {
        var image1Res = R.drawable.ic_circle_blue_empty
        var image2Res = R.drawable.ic_circle_blue_checked
        var image3Res = R.drawable.ic_circle_white_empty
        when (step) {
            1 -> {
                (findViewCached(R.id.progressBar) as ProgressBar).progress = 0
                image2Res = R.drawable.ic_circle_white_empty
            }
            2 -> {
                (findViewCached(R.id.progressBar) as ProgressBar).progress = 0
                image1Res = R.drawable.ic_circle_blue_checked
                image2Res = R.drawable.ic_circle_white_empty
            }
            3 -> {
                (findViewCached(R.id.progressBar) as ProgressBar).progress = 50
                image1Res = R.drawable.ic_circle_blue_checked
                image2Res = R.drawable.ic_circle_blue_empty
            }
            4 -> {
                (findViewCached(R.id.progressBar) as ProgressBar).progress = 50
                image1Res = R.drawable.ic_circle_blue_checked
            }
            5 -> {
                (findViewCached(R.id.progressBar) as ProgressBar).progress = 100
                image1Res = R.drawable.ic_circle_blue_checked
                image3Res = R.drawable.ic_circle_blue_empty
            }
            6 -> {
                (findViewCached(R.id.progressBar) as ProgressBar).progress = 100
                image1Res = R.drawable.ic_circle_blue_checked
                image3Res = R.drawable.ic_circle_blue_checked
            }
            else -> {
                (findViewCached(R.id.progressBar) as ProgressBar).progress = 0
                image1Res = R.drawable.ic_circle_white_empty
                image2Res = R.drawable.ic_circle_white_empty
            }
        }
        (findViewCached(R.id.image1) as ImageButton).setImageResource(image1Res)
        (findViewCached(R.id.image2) as ImageButton).setImageResource(image2Res)
        (findViewCached(R.id.image3) as ImageButton).setImageResource(image3Res)
    }

    fun setStepTitle(title: String) {
        (findViewCached(R.id.stepTitle) as TextView).text = title
    }
}
