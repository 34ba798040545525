package com.bravolor.mobile.ui.custom

import android.animation.ValueAnimator
import android.view.View
import com.bravolor.utils.ViewAlphaListener
import app.epg.VMap

/** Animator that fades the alpha of all views from [from] to [to]. */
internal fun fadeAnimator(from: Float, to: Float, vararg views: View): ValueAnimator =
    ValueAnimator.ofFloat(from, to).apply {
        addUpdateListener(ViewAlphaListener(arrayOf<View?>(*views)))
    }

/** The ad-count text of the control panel (binding field tvAdCount). */
internal val app.databinding2.ControlPanelBinding.textOne get() = tvAdCount

/** The ad-countdown text of the control panel (binding field tvAdTimer). */
internal val app.databinding2.ControlPanelBinding.textTwo get() = tvAdTimer

/** The ad break's length in seconds. */
internal val VMap.AdBreak.durationSeconds: Long get() = getDurationSeconds()
