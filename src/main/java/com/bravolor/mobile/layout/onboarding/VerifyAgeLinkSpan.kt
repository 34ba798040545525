package com.bravolor.mobile.layout.onboarding

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.lifecycle.viewModelScope
import com.bravolor.player.CoroutineUtils
import tv.sensical.android.R

class VerifyAgeLinkSpan(
    private val fragment: OnBoardingVerifyAgeFragment,
) : ClickableSpan() {


    override fun onClick(widget: View) {
        // Cancels the view's pending clicks so tapping the span doesn't also trigger the view's
        // own click.
        widget.cancelPendingInputEvents()
        val viewModel = fragment.getViewModel()
        CoroutineUtils.launchWithStart(viewModel.viewModelScope, block = OnPrivacyClickContinuation(viewModel, null))
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)

        with(ds) {
            // Set after super so the default link underline is removed.
            isUnderlineText = false
            // Colour is only changed while fragment.o() is non-null. Otherwise the colour from
            // super stays.
            if (fragment.o() != null) {
                color = a0.a_2.b(fragment.Z(), R.color.white)
            }
        }
    }
}
