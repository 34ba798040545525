/*
 * A clickable card for an age-group option that sizes itself from the display rather than from its
 * parent. On tablets it is a fixed-width column filling the parent's height, and elsewhere it is a
 * full-width strip of fixed height. setupPresenter sends both the card tap and the info-icon tap
 * to presenter callbacks with config.ageGroupValue, and shows or hides the icon according to
 * showIcon.
 */
package com.bravolor.mobile.ui.rows.views

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding2.AgeConfigBinding
import com.bravolor.mobile.ui.BaseBindingView
import com.bravolor.mobile.ui.rows.presenters.AgeConfigPresenter
import tv.sensical.android.R

class AgeConfigView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseBindingView<AgeConfigPresenter, AgeConfigBinding>(context, attrs, defStyleAttr) {

    override fun layoutId(): Int = R.layout.row_age_config

    override fun init(): BaseBindingView<AgeConfigPresenter, AgeConfigBinding> {
        // For example, a phone with a 1920 px tall display gets a height of 1920 / 6 = 320 px, and
        // a tablet 2560 px wide gets a width of (2560 / 3.5).toInt() = 731 px.
        layoutParams = if (context.resources.getBoolean(R.bool.isTablet)) {
            ConstraintLayout.LayoutParams(getCardWidthByScreenSize(), ConstraintLayout.LayoutParams.MATCH_PARENT)
        } else {
            ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, getCardHeightByScreenSize())
        }

        isClickable = true

        return super.init()
    }

    fun getCardHeightByScreenSize(): Int {
        // This reads the system Resources metrics, not this view's context, so the size ignores
        // the parent and any context-specific configuration.
        val displayMetrics = Resources.getSystem().displayMetrics
        val height = displayMetrics.heightPixels
        return height / 6
    }

    fun getCardWidthByScreenSize(): Int {
        val displayMetrics = Resources.getSystem().displayMetrics
        val width = displayMetrics.widthPixels
        // The division is done in Double and the toInt truncates, so the width is rounded down.
        return (width / 3.5).toInt()
    }

    override fun setupPresenter(basePresenter: AgeConfigPresenter) {
        super.setupPresenter(basePresenter)

        setOnClickListener {
            // ageGroupValue is read when the tap happens, not captured when the listener is set.
            basePresenter.onClickListener.invoke(basePresenter.config.ageGroupValue)
        }
        findViewById<ImageView>(R.id.ivInfoIcon).apply {
            // GONE, not INVISIBLE, so a hidden icon takes no layout space.
            visibility = if (basePresenter.showIcon) {
                View.VISIBLE
            } else {
                View.GONE
            }
            setOnClickListener {
                basePresenter.iconClickListener.invoke(basePresenter.config.ageGroupValue)
            }
        }
    }

}
