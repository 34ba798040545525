/*
 * Shows a two-colour linear rectangle gradient as the view's background, reading its colours and
 * orientation from XML attributes. Setting startColor or endColor later rebuilds the drawable's
 * colours.
 */
package com.bravolor.common.ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View

import tv.sensical.android.R

class GradientView:View {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {

        // Styleable indices: 0 end colour, 1 orientation, 2 start colour
        val a =context.theme.obtainStyledAttributes(attrs, R.styleable.GradientView,0,0)
        // A colour attribute that is left out reads as 0, fully transparent, not the black default
        // of the property.
        startColor = a.getColor(2, 0)
        endColor = a.getColor(0, 0)

        customGradient.colors = intArrayOf(startColor, endColor)
        val ordinal = a.getInteger(1, GradientDrawable.Orientation.TOP_BOTTOM.ordinal)
        customGradient.orientation = GradientDrawable.Orientation.values()[ordinal]
        a.recycle()
        customGradient.gradientType =  GradientDrawable.LINEAR_GRADIENT
        customGradient.shape = GradientDrawable.RECTANGLE
        background = customGradient

    }

    /**
     * Property initializers run before this secondary constructor's body, so the drawable already
     * exists when the constructor configures it.
     */
    var customGradient = GradientDrawable()
    var startColor = Color.BLACK
        set(value) {
            field = value
            customGradient.colors = intArrayOf(startColor, endColor)
        }

    var endColor = Color.BLACK
        set(value) {
            field = value
            customGradient.colors = intArrayOf(startColor, endColor)

        }



}
