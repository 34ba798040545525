/*
 * A clickable text span for the verify-age screen that, on tap, launches
 * OnPrivacyClickContinuation in the fragment's viewModelScope and draws as white text without an
 * underline.
 */
package com.bravolor.mobile.layout.onboarding

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import com.bravolor.player.CoroutineUtils
import tv.sensical.android.R

class VerifyAgeLinkSpan(
    private val fragment: OnBoardingVerifyAgeFragment,
) : ClickableSpan() {


    override fun onClick(widget: View) {
        // Cancelling pending input events keeps the tap from also triggering the widget's own
        // pending click handling.
        widget.cancelPendingInputEvents()
        val viewModel = fragment.viewModel
        CoroutineUtils.launchWithStart(viewModel.viewModelScope, block = OnPrivacyClickContinuation(viewModel))
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)

        with(ds) {
            isUnderlineText = false
            // The colour is set only while the fragment has a context, because requireContext
            // would throw otherwise.
            if (fragment.context != null) {
                color = ContextCompat.getColor(fragment.requireContext(), R.color.white)
            }
        }
    }
}
