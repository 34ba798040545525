/*
 * Hosts the parental zone menu and passes view model navigation events to a handler. On tablets it
 * uses a nested NavHostFragment, and on phones the base nav controller. During setup it marks the
 * learning reports item as selected and observes an "isRefreshed" flag on the previous back stack
 * entry. While started, it takes ToggleState events from EventBus and writes their enabled value
 * under that same key on the current entry.
 */
package com.bravolor.mobile.layout.parentalzone

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.databinding2.ParentalZoneMenuBinding
import app.databinding2.ProfileBinding
import analytics3.ScreenName
import com.bravolor.mobile.base.viewmodel.BaseViewModelFragment
import com.bravolor.mobile.layout.addprofile.ValueChangeObserver as AddProfileListener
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
        // Resolved on first access, so the child NavHostFragment must already exist by then.
        if (resources.getBoolean(R.bool.isTablet)) {
            (childFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
        } else super.navController
    }

    /**
     * The single highlighted menu item, kept so it can be deselected when another is chosen; it
     * stays null on phones.
     */
    private var selectedBinding: ProfileBinding? = null

    override fun getAnalyticsScreen(): ScreenName = ScreenName.ParentZone

    val parentalZoneNavController: NavController get() {
        return navControllerLazy.value
    }

    override fun initNavController(savedInstanceState: Bundle?) {
        super.initNavController(savedInstanceState)
        applyLearningReports(binding!!.optionSeven)

        // Watches the previous entry rather than this one, and adds no observer when there is no
        // previous entry.
        val backStackEntry = navController.previousBackStackEntry
        backStackEntry?.savedStateHandle?.run {
            getLiveData<Boolean>("isRefreshed").observe(
                viewLifecycleOwner,
                AddProfileListener(this@ParentalZoneHomeFragment, 1)
            )
        }
    }

    override fun onStart() {
        super<BaseViewModelFragment>.onStart()
        // Registered only between onStart and onStop, so events posted while stopped are missed.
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
        val backStackEntry = navController.currentBackStackEntry
        backStackEntry?.savedStateHandle?.set("isRefreshed", refresh.enabled)
    }

    override fun observeViewModel(viewModel: ParentalZoneHomeViewModel) {
        with(viewModel) {
            navigationEvent.observe(
                this@ParentalZoneHomeFragment,
                Event.EventObserver(ParentalZoneNavigationHandler(this@ParentalZoneHomeFragment, this))
            )
        }
    }

    fun applyLearningReports(learningReports: ProfileBinding) {
        // On phones this returns before any view is touched.
        if (!resources.getBoolean(R.bool.isTablet)) {
            return
        }
        // Deselects the previously selected menu item.
        selectedBinding?.let(ResetSelectionLambda)
        learningReports.root.isSelected = true
        selectedBinding = learningReports
    }

    companion object {
        const val ZERO = 0
    }
}
