package com.bravolor.mobile.layout.onboarding

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tv.sensical.android.R

/**
 * Clickable link in the account form that starts a view model action.
 */
class PrimaryLinkSpan(
    private val fragment: OnBoardingAccountFormFragment
) : ClickableSpan() {
    /**
     * Performs the click action associated with this span.
     */
    override fun onClick(view: View) {
        // This cancels the TextView's pending click or long-press, so tapping the link triggers
        // only this action.
        view.cancelPendingInputEvents()
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch { viewModel.onPrivacyClickCoroutine() }
    }

    /**
     * Removes the underline and applies the link color to the draw state.
     *
     * @param drawState the draw state to apply the update to
     */
    override fun updateDrawState(drawState: TextPaint) {
        // super applies the default link styling first. The lines below override the underline and
        // color.
        super.updateDrawState(drawState)
        drawState.isUnderlineText = false
        val linkColor = ContextCompat.getColor(fragment.requireContext(), R.color.blue75)
        drawState.color = linkColor
    }
}
