/*
 * Shows the time-limit choices for one profile, whose id comes from the navigation arguments. The
 * view model is created with that id. Each change to its option list replaces the adapter's items,
 * and UpdateLimits events redraw the affected rows through TimeLimitEventHandler.
 */
package com.bravolor.mobile.layout.parentalzone.parentalcontrols

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import annotations.FragmentLayout
import com.bravolor.mobile.base.viewmodel.BaseViewModelFragment
import com.bravolor.mobile.ui.recycler.CardAdapter
import com.bravolor.mobile.ui.rows.views.TimeLimitView
import com.bravolor.utils.Event.EventObserver
import app.databinding2.ParentalControlsBinding as FragmentTimeLimitsBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import tv.sensical.android.R

@FragmentLayout(layoutId = R.layout.fragment_time_limits)
class TimeLimitsFragment : BaseViewModelFragment<FragmentTimeLimitsBinding, TimeLimitsViewModel>(TimeLimitsViewModel::class) {

    private val navArgs: TimeLimitsFragmentArgs by navArgs()
    /**
     * The view model is created lazily with the profile id as a Koin parameter, so navArgs is
     * read, and its bundle checked, only on first access.
     */
    override val viewModel: TimeLimitsViewModel by viewModel { parametersOf(navArgs.profileId) }

    companion object {
        const val defaultIndex = 0
    }

    override fun initNavController(savedInstanceState: Bundle?) {
        super.initNavController(savedInstanceState)
        val cardAdapter = CardAdapter<TimeLimitView>(arrayListOf(TimeLimitView::class.java))
        with(binding!!.itemList) {
            adapter = cardAdapter
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        }
    }

    override fun observeViewModel(viewModel: TimeLimitsViewModel) {
        viewModel.timeLimitOptions.observe(viewLifecycleOwner) { items ->
            (binding?.itemList?.adapter as? CardAdapter<*>)?.replaceItems(items.toMutableList())
        }
        viewModel.events.observe(viewLifecycleOwner, EventObserver(TimeLimitEventHandler(this)))
    }
}
