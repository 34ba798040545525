/*
 * Lists the profiles available for content filtering in a vertical list with dividers, and reacts
 * when a details screen reports a change. Setup wires the adapter and subscribes to the
 * isRefreshed flag in this entry's saved state. The view model's profile items and one-shot events
 * are then observed for the lifetime of the view.
 */
package com.bravolor.mobile.layout.parentalzone.contentfiltering

import android.os.Bundle
import android.view.View
import analytics3.ScreenName
import annotations.FragmentLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.bravolor.mobile.base.viewmodel.BaseViewModelFragment
import com.bravolor.mobile.ui.recycler.CardAdapter
import com.bravolor.mobile.ui.rows.views.ContentFilterProfileView
import com.bravolor.utils.Event.EventObserver
import app.databinding2.FilterListBinding as FragmentParentalContentFilteringProfileBinding
import tv.sensical.android.R

/**
 * The fragment to show the profile selection view.
 *
 */
@FragmentLayout(R.layout.fragment_parental_content_filtering_profile)
class ContentFilteringProfileFragment :
    BaseViewModelFragment<FragmentParentalContentFilteringProfileBinding, ContentFilteringViewModel>(
        ContentFilteringViewModel::class
    ) {

    override fun getAnalyticsScreen(): ScreenName =
        ScreenName.ContentFilterProfileSelection

    override fun initNavController(savedInstanceState: Bundle?) {
        super.initNavController(savedInstanceState)

        // On tablets the back button is hidden but keeps its layout space, because INVISIBLE,
        // unlike GONE, still takes part in layout.
        if (resources.getBoolean(R.bool.isTablet)) {
            binding!!.backButton.visibility = View.INVISIBLE
        }

        // Each row is a ContentFilterProfileView, and the adapter is a local value reached
        // afterwards only through rowsList.
        val adapter = CardAdapter<View>(listOf(ContentFilterProfileView::class.java))

        with(binding!!.rowsList) {
            this.adapter = adapter
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            ))
        }

        // ContentActionCallback writes isRefreshed into the previous back-stack entry when content
        // is allowed; when this fragment is that entry, the value arrives here on return and is
        // handed to ProfileRefreshObserver.
        navController.currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>(
            "isRefreshed")?.observe(viewLifecycleOwner, ProfileRefreshObserver(this))
    }

    override fun observeViewModel(viewModel: ContentFilteringViewModel) {
        with(viewModel) {
            profileItems.observe(viewLifecycleOwner, PresenterListObserver(this@ContentFilteringProfileFragment))

            events.observe(viewLifecycleOwner, EventObserver(ProfileSelectionNavigator(
                this@ContentFilteringProfileFragment
            )))
        }
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
