/*
 * Screen that shows text loaded from the uri in its navigation arguments. The view model starts
 * loading as soon as it is created. When the nav controller is set up, the fragment wires the
 * close button and records a screen view. The loaded content then reaches the screen through
 * WelcomeModalObserver.
 */
package com.bravolor.mobile.layout.urltextblock

import analytics3.ScreenName
import android.os.Bundle
import androidx.navigation.fragment.navArgs
import annotations.FragmentLayout
import com.bravolor.common.ui.dialog.ModalButtonClickListener
import com.bravolor.mobile.base.viewmodel.BaseViewModelFragment
import com.bravolor.mobile.layout.home.WelcomeModalObserver
import app.databinding2.UrlTextBlockBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import tv.sensical.android.R

@FragmentLayout(layoutId = R.layout.fragment_url_text)
class UrlTextFragment : BaseViewModelFragment<UrlTextBlockBinding, UrlTextViewModel>(UrlTextViewModel::class) {

    companion object {
        const val defaultValue = 0
    }

    /**
     * Koin builds the view model lazily from the arguments. The order title, uri matches the
     * constructor's pageTitle, contentUri.
     */
    private val urlTextViewModel: UrlTextViewModel by viewModel { parametersOf(navArgs.title, navArgs.uri) }
    override val viewModel: UrlTextViewModel get() = urlTextViewModel
    /**
     * Runs after the base setup, so the binding is expected to be ready here.
     */
    override fun initNavController(nav: Bundle?) {
        super.initNavController(nav)

        // Set up the close button on phones only.
        if (!resources.getBoolean(R.bool.isTablet)) {
            (binding!! as UrlTextBlockBinding).closeButton?.setOnClickListener(ModalButtonClickListener(1, this))
        }

        // Set up analytics
        when (navArgs.title) {
            // Titles are matched against localized strings. A title that matches neither string
            // records no screen.
            resources.getString(R.string.parent_zone_option_policy) -> {
                urlTextViewModel.trackScreen(ScreenName.PrivacyPolicy)

            }
            resources.getString(R.string.parent_zone_option_help) -> {
                urlTextViewModel.trackScreen(ScreenName.Help)
            }
        }
    }

    override fun observeViewModel(viewModel: UrlTextViewModel) {
        // The observer is tied to this fragment's lifecycle.
        viewModel.contentLiveData.observe(this, WelcomeModalObserver(this, 1))
    }

    /**
     * Read lazily from the fragment arguments, so it is available by the time the view model is
     * first created.
     */
    private val navArgs: UrlTextFragmentArgs by navArgs<UrlTextFragmentArgs>()
}
