/*
 * Hosts the live section. It builds a LiveViewModel from the fragment's page id and age arguments,
 * then observes that model's state events and page title. Idle states go to
 * LiveNavigationObserver, which uses findNavHostFragment to reach the navigation host. Titles pass
 * through a non-null mediator to PageIdObserver.
 */
package com.bravolor.mobile.layout.live

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import annotations.FragmentLayout
import com.bravolor.mobile.base.viewmodel.BaseViewModelFragment
import com.bravolor.mobile.layout.navhost.NavHostFragment
import com.bravolor.utils.Event
import com.bravolor.utils.extensions.MediatorObserver
import com.bravolor.utils.extensions.NonNullMediatorLiveData
import com.bravolor.mobile.layout.main.MainViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import tv.sensical.android.R
import viewmodel.BaseViewModel2

@FragmentLayout(layoutId = R.layout.fragment_live)
class LiveFragment: BaseViewModelFragment<androidx.databinding.ViewDataBinding, LiveViewModel>(LiveViewModel::class) {
    /**
     * Activity-scoped, so other fragments of the same activity share this instance.
     */
    private val mainViewModel by sharedViewModel<MainViewModel>()

    /**
     * Koin creates it lazily on first access. Missing arguments fall back to an empty page id and
     * age 0, which are passed in that order.
     */
    private val liveViewModel by viewModel<LiveViewModel> {
        val pageId = arguments?.getString("ARG_PAGE_ID", "")?:""
        val age = arguments?.getInt("ARG_AGE") ?: 0
        parametersOf(pageId, age)
    }

    override val viewModel: LiveViewModel get() = liveViewModel

    override fun initNavController(bundle: Bundle?) {
        super.initNavController(bundle)
    }

    override fun observeViewModel(viewModel: LiveViewModel) {
        (viewModel as LiveViewModel).run {
            // Observing with the view lifecycle owner removes this observer when the fragment's
            // view is destroyed.
            stateEvent.observe(viewLifecycleOwner, Event.EventObserver(LiveNavigationObserver(this@LiveFragment)))
            // Only non-null titles are passed on to the observer.
            val mediator = NonNullMediatorLiveData<String>()
            mediator.addSource(pageTitle, MediatorObserver(mediator))
            mediator.observe(viewLifecycleOwner, PageIdObserver(this@LiveFragment))
        }
    }

    // Takes the last fragment of the manager; if it is no NavHostFragment, searches the manager its parent lies in.
    fun findNavHostFragment(fragmentManager: FragmentManager?): NavHostFragment? {
        val list:List<Fragment>? = fragmentManager?.fragments
        // A null manager or an empty list gives null. The loop returns on its first pass, so each
        // level checks one fragment. Recursion climbs until it finds a NavHostFragment or reaches
        // a fragment with no parent.
        var current: Fragment? = if(fragmentManager!=null&&list!=null) list.lastOrNull() else null
        while (current!=null) {
            return when (current) {
                is NavHostFragment -> current
                else -> findNavHostFragment(current.parentFragment?.parentFragmentManager)
            }
        }
        return null
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
