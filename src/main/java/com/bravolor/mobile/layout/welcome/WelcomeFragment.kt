/*
 * Shows the welcome screen, bolds and colors one phrase inside its title, and routes view model
 * events to WelcomeEventHandler.
 */
package com.bravolor.mobile.layout.welcome

import analytics3.ScreenName
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import annotations.FragmentLayout
import com.bravolor.mobile.base.viewmodel.BaseViewModelFragment
import com.bravolor.utils.Event
import app.databinding2.WelcomeBaseBinding
import tv.sensical.android.R

@FragmentLayout(layoutId = R.layout.fragment_welcome)
class WelcomeFragment : BaseViewModelFragment<WelcomeBaseBinding, WelcomeViewModel>(WelcomeViewModel::class) {

    override fun getAnalyticsScreen() = ScreenName.Welcome

    override fun initNavController(savedInstanceState: Bundle?) {
        super.initNavController(savedInstanceState)
        (binding!! as WelcomeBaseBinding).titleView.setText(R.string.welcome_login, TextView.BufferType.SPANNABLE)
        val viewText: Spannable = ((binding!! as WelcomeBaseBinding).titleView.text as Spannable)

        val span = getString(R.string.welcome_login_span)
        // The phrase must occur in the title string, since indexOf gives -1 when it does not. For
        // a phrase of length 7 found at 10, the spans cover 10 until 17, and EXCLUSIVE_EXCLUSIVE
        // keeps them from spreading to text inserted at either edge.
        val start = viewText.indexOf(span)
        val end = span.length + start

        viewText.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        viewText.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(requireContext(), R.color.blue100)
            ), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    override fun observeViewModel(viewModel: WelcomeViewModel) {
        viewModel.events.observe(this, Event.EventObserver(WelcomeEventHandler(this)))
    }
}
