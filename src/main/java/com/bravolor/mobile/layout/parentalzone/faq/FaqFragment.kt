/*
 * Shows the FAQ page. The title and uri navigation arguments go to FaqViewModel, and each text it
 * publishes is shown with its e-mail addresses turned into clickable links.
 */
package com.bravolor.mobile.layout.parentalzone.faq

import analytics3.ScreenName
import androidx.navigation.fragment.navArgs
import annotations.FragmentLayout
import app.databinding2.FaqBinding
import com.bravolor.mobile.base.viewmodel.BaseViewModelFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import tv.sensical.android.R

@FragmentLayout(layoutId = R.layout.fragment_faq)
class FaqFragment : BaseViewModelFragment<FaqBinding, FaqViewModel>(FaqViewModel::class) {
    override fun getAnalyticsScreen(): ScreenName = ScreenName.FAQ

    private val navArgs: FaqFragmentArgs by navArgs()

    override val viewModel: FaqViewModel by viewModel {
        // This block runs only when the view model is first created, so the arguments are read
        // from the fragment's bundle at that point.
        parametersOf(navArgs.title, navArgs.uri)
    }

    override fun observeViewModel(viewModel: FaqViewModel) {
        viewModel.contentUrl.observe(this, EmailTextObserver(this))
    }
}
