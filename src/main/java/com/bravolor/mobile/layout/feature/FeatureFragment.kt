/*
 * Shows the feature cards as a one-card-at-a-time carousel with dot indicators and updates its
 * buttons from the page a scroll settles on. initNavController builds the adapter, snap helper,
 * decoration and listeners. observeViewModel then feeds the feature list into the adapter through
 * FragmentValueObserver and passes navigation states to FeatureNavigationHandler. On the last card
 * the primary button switches to the got_it text and the secondary button is hidden, and each of
 * the first three pages reports its own screen event.
 */
package com.bravolor.mobile.layout.feature

import analytics3.ScreenName as CurrentScreen
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import annotations.FragmentLayout
import com.bravolor.common.ui.dialog.ModalClickListener
import com.bravolor.mobile.base.viewmodel.BaseViewModelFragment
import com.bravolor.mobile.ui.feature.FeatureCardView
import com.bravolor.mobile.ui.recycler.CardAdapter
import com.bravolor.utils.Event
import app.databinding2.FeatureBindingBase
import decoration.DotsDecoration
import tv.sensical.android.R

@FragmentLayout(layoutId = R.layout.fragment_feature)
class FeatureFragment : BaseViewModelFragment<FeatureBindingBase, FeatureViewModel>(FeatureViewModel::class) {

    /**
     * Must be assigned before the features LiveData emits, because FragmentValueObserver submits
     * the list straight into it.
     */
    lateinit var dynamicAdapter: CardAdapter<*>
    /**
     * Kept as a field so the scroll listener can ask it which view the carousel snapped to.
     */
    val snapHelper = PagerSnapHelper()

    override fun initNavController(savedInstanceState: Bundle?) {
        super.initNavController(savedInstanceState)
        val binding = binding!!

        binding.setFeatureModel(binding.featureModel)

        dynamicAdapter = CardAdapter<View>(cardViewTypes)

        val dotsRadius = resources.getDimensionPixelSize(R.dimen.recycler_dots_radius)
        val dotsPadding = resources.getDimensionPixelSize(R.dimen.recycler_dots_padding)
        val itemHeight = resources.getDimensionPixelSize(R.dimen.recycler_dots_height)

        val activeColor = ContextCompat.getColor(requireContext(), R.color.gray1)
        val inactiveColor = ContextCompat.getColor(requireContext(), R.color.gray1)

        val dotsDecoration = DotsDecoration(
            dotsRadius,
            dotsPadding,
            itemHeight,
            DotsDecoration.Style.DEFAULT,
            inactiveColor,
            activeColor
        )

        // PagerSnapHelper stops each fling on a single card, which lets the idle handler map the
        // snapped view to one page.
        snapHelper.attachToRecyclerView(binding.listView)

        binding.listView.apply {
            adapter = dynamicAdapter
            addItemDecoration(dotsDecoration)
        }

        binding.primaryButton.setOnClickListener(ModalClickListener(1, this))

        binding.listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Only settled scrolls count, so mid-drag positions never change the buttons or
                // send events.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager
                    val snapView = snapHelper.findSnapView(layoutManager)
                    // When nothing is snapped, for example in an empty list, the position is null
                    // and the code below treats it as page 0.
                    val position = if (snapView != null && layoutManager != null) {
                        layoutManager.getPosition(snapView)
                    } else {
                        null
                    }

                    // With 3 cards, snapping to position 2 gives 2 + 1 == 3, so it is the last
                    // page; an empty list never counts as last.
                    val isLastPage = (position ?: 0) + 1 == dynamicAdapter.currentList.size

                    binding.primaryButton.text = if (isLastPage) {
                        getString(R.string.got_it)
                    } else {
                        getString(R.string.next)
                    }

                    // INVISIBLE rather than GONE keeps the hidden button's space, so the layout
                    // does not shift.
                    binding.secondaryButton.visibility = if (isLastPage) {
                        View.INVISIBLE
                    } else {
                        View.VISIBLE
                    }

                    // Pages past the third send no event.
                    when (position ?: 0) {
                        0 -> {
                            viewModel.handleEvent(CurrentScreen.ValueCarousel1)
                        }
                        1 -> {
                            viewModel.handleEvent(CurrentScreen.ValueCarousel2)
                        }
                        2 -> {
                            viewModel.handleEvent(CurrentScreen.ValueCarousel3)
                        }
                    }
                }
            }
        })

        // The listener only fires after a scroll, so the first page's event is sent here.
        viewModel.handleEvent(CurrentScreen.ValueCarousel1)
    }

    override fun observeViewModel(viewModel: FeatureViewModel) {
        viewModel.features.observe(this, FragmentValueObserver(this, 0))

        viewModel.featureEntryUseCase.observe(
            viewLifecycleOwner,
            Event.EventObserver(FeatureNavigationHandler(this))
        )
    }

    companion object {
        // Card views the carousel adapter can display
        val cardViewTypes = arrayListOf<Class<*>>(FeatureCardView::class.java)
    }

}
