/*
 * Shows the account's child profiles as a list of cards followed by one card for adding a profile.
 * initNavController builds the presenters, stores them in the view model's presenters LiveData and
 * sets up the RecyclerView. observeViewModel routes presenter updates to ProfilesListObserver and
 * one-shot events to ProfilesEventHandler.
 */
package com.bravolor.mobile.layout.parentalzone.profiles

import analytics3.ScreenName
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import annotations.FragmentLayout
import com.bravolor.mobile.base.viewmodel.BaseViewModelFragment
import com.bravolor.mobile.ui.ViewDescriptor
import com.bravolor.mobile.ui.recycler.CardAdapter
import com.bravolor.mobile.ui.rows.presenters.AddProfilePresenter
import com.bravolor.mobile.ui.rows.presenters.ProfilePresenter
import com.bravolor.mobile.ui.rows.views.AddProfileView
import com.bravolor.mobile.ui.rows.views.ProfileView
import com.bravolor.utils.Event
import app.databinding2.ProfilesBinding
import tv.sensical.android.R

@FragmentLayout(layoutId = R.layout.fragment_profiles)
class ProfilesFragment : BaseViewModelFragment<ProfilesBinding, ProfilesViewModel>(ProfilesViewModel::class) {

    companion object {}

    override fun getAnalyticsScreen(): ScreenName =
        ScreenName.KidsSelectProfileEdit

    override fun initNavController(savedInstanceState: Bundle?) {
        super.initNavController(savedInstanceState)

        val vm = viewModel

        // Each profile is wrapped with a click reference to the view model, and the cards are
        // ordered by ProfileDateOfBirthComparator.
        val items = vm.authenticationManager.profiles.map {
            ProfilePresenter(it, OnProfileClickReference(vm))
        }.sortedWith(ProfileDateOfBirthComparator<ProfilePresenter>())

        val cardItems = ArrayList<ViewDescriptor<*>>().apply {
            addAll(items)
            // The add card is appended after sorting, so it always comes last.
            add(AddProfilePresenter(OnAddProfileClickReference(vm)))
        }

        // LiveData hands its current value to an observer once that observer is active, so this
        // list reaches ProfilesListObserver even though it is set here.
        vm.presenters.value = cardItems

        val binding = binding!! as ProfilesBinding
        // There is one view class for each presenter kind: one for profiles and one for the add
        // card.
        val viewTypes = listOf(ProfileView::class.java, AddProfileView::class.java)

        binding.profileList.apply {
            adapter = CardAdapter<View>(viewTypes)
            layoutManager = LinearLayoutManager(this.context)
            addItemDecoration(DividerItemDecoration(this.context, DividerItemDecoration.VERTICAL))
        }
    }

    override fun observeViewModel(viewModel: ProfilesViewModel) {
        viewModel.run {
            presenters.observe(viewLifecycleOwner, ProfilesListObserver(this@ProfilesFragment))
            events.observe(this@ProfilesFragment.viewLifecycleOwner, Event.EventObserver(ProfilesEventHandler(this@ProfilesFragment)))
        }
    }
}
