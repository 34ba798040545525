package com.bravolor.mobile.layout.parentalzone

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.b0_2
import androidx.navigation.fragment.NavHostFragment
import app.databinding2.ParentalZoneMenuBinding
import app.databinding2.ProfileBinding
import analytics3.ScreenName
import com.bravolor.mobile.base.viewmodel.BaseViewModelFragment
import com.bravolor.mobile.layout.addprofile.AddProfileListener
import com.bravolor.mobile.ui.custom.ToggleState
import com.bravolor.utils.Event
import annotations.FragmentLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tv.sensical.android.R

@FragmentLayout(layoutId = R.layout.fragment_parental_zone_home)
class ParentalZoneHomeFragment :
    BaseViewModelFragment<ParentalZoneMenuBinding, ParentalZoneHomeViewModel>(
        ParentalZoneHomeViewModel::class
    ) {

    // On tablets the content is shown in a nested NavHostFragment.
    private val navControllerLazy = lazy {
        // Lazy caches the first result; the cast throws if navHostFragment is not a
        // NavHostFragment.
        if (androidx.savedstate.e_2.n(resources)) {
            (childFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
        } else super.navController
    }

    private var selectedBinding: ProfileBinding? = null

    override fun getAnalyticsScreen(): ScreenName = ScreenName.ParentZone

    fun getContentNavController(): NavController {
        return navControllerLazy.value
    }

    override fun initNavController(savedInstanceState: Bundle?) {
        super.initNavController(savedInstanceState)
        // Marks the learning reports item as the initial selection.
        applyLearningReports(binding.learningReports)

        val backStackEntry = navController.c()
        backStackEntry?.b()?.run {
            a().observe(
                viewLifecycleOwner,
                AddProfileListener(this@ParentalZoneHomeFragment, 1)
            )
        }
    }

    override fun onStart() {
        super<BaseViewModelFragment>.onStart()
        // Registered only while started; EventBus rejects a second registration, so it must stay
        // paired with unregister in onStop.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super<BaseViewModelFragment>.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Stores the refresh flag in the back stack entry's saved state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(refresh: ToggleState) {
        val backStackEntry = navController.g()
        // The "isRefreshed" key must match whatever reads this saved state.
        backStackEntry?.b()?.b(refresh.enabled, "isRefreshed")
    }

    override fun observeViewModel(viewModel: ParentalZoneHomeViewModel) {
        with(viewModel) {
            // Observes with the fragment, not viewLifecycleOwner, as its owner.
            navigationEvent.observe(
                this@ParentalZoneHomeFragment,
                Event.EventObserver(ParentalZoneNavigationHandler(this@ParentalZoneHomeFragment, this))
            )
        }
    }

    fun applyLearningReports(learningReports: ProfileBinding) {
        // Selection highlighting is tablet-only; on phones selectedBinding stays null.
        if (!resources.getBoolean(R.bool.isTablet)) {
            return
        }
        // Deselects the previously selected menu item.
        b0_2.e(selectedBinding, ResetSelectionLambda)
        learningReports.root.isSelected = true
        // Kept so the next call can clear its selected state.
        selectedBinding = learningReports
    }

    companion object {
        const val ZERO = 0
    }
}
