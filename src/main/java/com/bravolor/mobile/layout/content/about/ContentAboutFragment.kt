/*
 * Shows the about screen for one media entity passed through navigation. The Koin view model gets
 * that entity from the navigation arguments, so the arguments bundle must be present when the view
 * model is first used. Events from the view model drive back navigation, and the benefit map goes
 * to ItemsObserver, which fills the tag list.
 */
package com.bravolor.mobile.layout.content.about

import androidx.navigation.NavArgsLazy
import annotations.FragmentLayout
import com.bravolor.mobile.base.viewmodel.BaseViewModelFragment
import com.bravolor.utils.Event
import app.databinding2.AboutBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import tv.sensical.android.R

@FragmentLayout(layoutId = R.layout.fragment_content_about)
class ContentAboutFragment : BaseViewModelFragment<AboutBinding, ContentAboutViewModel>(ContentAboutViewModel::class) {
    /**
     * The factory runs only on first access to viewModel, and it reads navArgs then, so a fragment
     * without arguments fails at that moment.
     */
    override val viewModel: ContentAboutViewModel by viewModel {
        val params = navArgs.mediaEntity
        parametersOf(params)
    }

    override fun isTrackScreen() = false
    override val isContentDetailsScreen get() = true

    override fun observeViewModel(baseViewModel: ContentAboutViewModel) {
        // LoadingState is what onBackClicked posts, so here it means close the screen; every other
        // event is ignored.
        baseViewModel.events.observe(viewLifecycleOwner, Event.EventObserver { event ->
            when (event) {
                is ContentAboutState.LoadingState -> {
                    activity?.onBackPressed()
                }
                else -> {
                }
            }
        })
        val observer = ItemsObserver(this, baseViewModel)
        baseViewModel.itemsMap.observe(viewLifecycleOwner, observer)
    }


    /**
     * Parsed lazily through fromBundle on first access, and it fails with IllegalStateException
     * when arguments is null.
     */
    val navArgs: ContentAboutFragmentArgs by NavArgsLazy(ContentAboutFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }
}
