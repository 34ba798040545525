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
class SecondaryLinkSpan(
    private val fragment: OnBoardingAccountFormFragment
) : ClickableSpan() {
    /**
     * Performs the click action associated with this span.
     */
    override fun onClick(view: View) {
        // This cancels the TextView's own pending click or long-press, so tapping the link doesn't
        // also trigger them.
        view.cancelPendingInputEvents()
        val viewModel = fragment.viewModel
        // A null completion is passed, so the block is just the continuation object.
        viewModel.viewModelScope.launch(block = OnTermsClickContinuation(viewModel))
    }

    /**
     * Removes the underline and applies the link color to the draw state.
     *
     * @param drawState the draw state to apply the update to
     */
    override fun updateDrawState(drawState: TextPaint) {
        // super sets the default link color and underline. Both are then overridden, so this call
        // must stay first.
        super.updateDrawState(drawState)
        drawState.isUnderlineText = false
        // requireContext throws if the fragment is not attached.
        val linkColor = ContextCompat.getColor(fragment.requireContext(), R.color.blue75)
        drawState.color = linkColor
    }
}
