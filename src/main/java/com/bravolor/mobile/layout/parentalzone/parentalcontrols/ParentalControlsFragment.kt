/*
 * Lists each profile with its current time-limit subtitle and sends row taps to the time-limits
 * screen. The view model owns the rows and the tapped index. initNavController builds the adapter
 * and observeViewModel wires three observers: the profile list goes to ProfileListObserver, a new
 * selected index redraws that row, and events go to NavigationEventHandler. When the view is
 * rebuilt, a stored selected index is used to recompute that row's subtitle from the profile's
 * current limit.
 */
package com.bravolor.mobile.layout.parentalzone.parentalcontrols

import android.os.Bundle
import android.view.View
import analytics3.ScreenName
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import annotations.FragmentLayout
import com.bravolor.mobile.base.viewmodel.BaseViewModelFragment
import com.bravolor.mobile.ui.recycler.CardAdapter
import com.bravolor.mobile.ui.rows.presenters.ParentalControlsProfilePresenter
import com.bravolor.mobile.ui.rows.views.ParentalControlsProfileView
import com.bravolor.sensical.data.alsazo.authorize.AuthorizeTimeUtils
import com.bravolor.utils.Event.EventObserver
import app.databinding2.ProfileControlsBinding as FragmentParentalControlsBinding
import tv.sensical.android.R

@FragmentLayout(layoutId = R.layout.fragment_parental_controls)
class ParentalControlsFragment : BaseViewModelFragment<FragmentParentalControlsBinding, ParentalControlsViewModel>(ParentalControlsViewModel::class) {
    companion object {
        const val defaultIndex = 0
    }
    override fun initNavController(savedInstanceState: Bundle?) {
        super.initNavController(savedInstanceState)

        // On tablets the back button is hidden but keeps its layout space, because INVISIBLE is
        // used rather than GONE.
        if (resources.getBoolean(R.bool.isTablet)) {
            binding!!.backButton.visibility = View.INVISIBLE
        }

        // A new adapter is made on each view build; ProfileListObserver later finds it by its type
        // on the RecyclerView and replaces its items.
        val cardAdapter = CardAdapter<ParentalControlsProfileView>(arrayListOf(ParentalControlsProfileView::class.java))
        with(binding!!.recyclerView) {
            this.adapter = cardAdapter
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        }

        // Refresh the subtitle of the profile whose time limit was opened for editing
        viewModel.selectedIndex.value?.let {
            val profile = viewModel.profiles.value?.get(it) as ParentalControlsProfilePresenter
            viewModel.profiles.value?.let { profiles ->
                val optionIndex = AuthorizeTimeUtils.toOptionIndex(
                    viewModel.authenticationManager.profiles[profile.profileIndex].customData.parentalTimeLimit
                )
                val subtitle = viewModel.resourceLocator.context.resources
                    .getStringArray(R.array.parent_time_limit_option)[optionIndex]
                val replacedProfileDescriptor = profile.copy(rightText = subtitle)
                // This writes into the list the LiveData already holds without setting its value,
                // so this step alone notifies no observer.
                profiles[it] = replacedProfileDescriptor
            }
        }
    }

    override fun observeViewModel(viewModel: ParentalControlsViewModel) {
        viewModel.profiles.observe(viewLifecycleOwner, ProfileListObserver(this))
        // Only the tapped row is redrawn; LiveData hands its last index to this observer again
        // when the view is recreated.
        viewModel.selectedIndex.observe(viewLifecycleOwner) { index ->
            binding?.recyclerView?.adapter?.notifyItemChanged(index)
        }
        viewModel.events.observe(viewLifecycleOwner, EventObserver(NavigationEventHandler(this)))
    }

    override fun getAnalyticsScreen() = ScreenName.ParentalControls
}
