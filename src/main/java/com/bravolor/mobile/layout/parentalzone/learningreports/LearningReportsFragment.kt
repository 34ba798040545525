/*
 * Builds the learning reports screen and wires it to LearningReportsViewModel: a period menu, two
 * category tabs and a card list. initNavController creates these views, feeds selections into
 * periodSelection and refreshTrigger, and stores the list's measured width in index.
 * observeViewModel seeds refreshTrigger, then sends items to ReportsListObserver, the Default
 * state event to a profile picker, and isEmpty to AppBarScrollObserver.
 */
package com.bravolor.mobile.layout.parentalzone.learningreports

import analytics3.ScreenName
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import annotations.FragmentLayout
import app.databinding2.LearningReportsBinding
import com.bravolor.mobile.ActionGlobalDetailsNavigation
import com.bravolor.mobile.base.viewmodel.BaseViewModelFragment
import com.bravolor.mobile.ui.cards.views.BaseCardView
import com.bravolor.mobile.ui.recycler.CardAdapter
import com.bravolor.mobile.ui.rows.views.ReportEntryView
import com.bravolor.mobile.ui.rows.views.TextEntryView
import com.bravolor.sensical.domain.media.models.MediaEntity
import com.bravolor.sensical.domain.media.models.VideoEntity
import com.bravolor.utils.Event
import com.google.android.material.tabs.TabLayout
import dialogs.ProfilesDialog
import tv.sensical.android.R

@FragmentLayout(layoutId = R.layout.fragment_learning_reports)
class LearningReportsFragment :
    BaseViewModelFragment<LearningReportsBinding, LearningReportsViewModel>(
        LearningReportsViewModel::class
    ), BaseCardView.OnCardClickListener {

    override fun initNavController(savedInstanceState: Bundle?) {
        super.initNavController(savedInstanceState)

        // On tablets the back button is hidden but keeps its space, because INVISIBLE views still
        // take part in layout.
        val isTablet = resources.getBoolean(R.bool.isTablet)
        if (isTablet) {
            binding!!.backButton.visibility = View.INVISIBLE
        }

        // Main menu
        val pages = listOf(
            getString(R.string.learning_reports_this_month),
            getString(R.string.learning_reports_this_week),
        )

        binding!!.pageMenu.apply {
            // The option order gives the positions the selection listener reports: 0 is this month
            // and 1 is this week.
            options = pages
            setOnSelectedListener {
                viewModel.periodSelection.value = it
            }
            // DEFAULT_POSITION is 0, so the menu starts on position 1, this week.
            setSelectedPosition(DEFAULT_POSITION + 1)
        }

        // Category menu
        binding!!.tabLayout.apply layout@{
            val listener = object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // The tab position selects the category: 0 for benefits and 1 for channels,
                    // matching the order the tabs are added below.
                    viewModel.refreshTrigger.value = tab.position
                    setTabTextBold(tab.view, true)
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    setTabTextBold(tab.view, false)
                }
            }
            // The listener is added before any tab exists, so the first tab's selection already
            // reaches refreshTrigger and bolds its text.
            addOnTabSelectedListener(listener)

            this.newTab().apply {
                // newTab sets the tab's parent to this layout, whose resources supply the label; a
                // tab without a parent throws.
                val tabParent = this.parent ?: throw IllegalArgumentException("Tab not attached to a TabLayout")
                setText(tabParent.resources.getText(R.string.learning_reports_benefits))
                this@layout.addTab(this)
                this@layout.selectTab(this, true)
            }
            this.newTab().apply {
                val tabParent = this.parent ?: throw IllegalArgumentException("Tab not attached to a TabLayout")
                setText(tabParent.resources.getText(R.string.learning_reports_channels))
                this@layout.addTab(this)
            }
            // The first child is taken as the strip holding the tab views; if it is not a
            // ViewGroup, no margins change.
            val layout = this.getChildAt(0) as? ViewGroup
            // Each tab gets an 8dp right margin converted to pixels and truncated, for example 20
            // at density 2.5.
            layout?.children?.forEach { view ->
                (view.layoutParams as ViewGroup.MarginLayoutParams).setMargins(0, 0, (8 * resources.displayMetrics.density).toInt(), 0)
                // The new margin only shows after another layout pass, hence requestLayout.
                view.requestLayout()
            }
        }

        // Reports list
        val adapter = CardAdapter<View>(
            listOf(
                TextEntryView::class.java,
                ReportEntryView::class.java,
            )
        )

        binding!!.recyclerView.apply {
            this.adapter = adapter
            layoutManager = LinearLayoutManager(context)

            // The list width is only known once the list has been laid out
            when {
                // Before the first layout, or while one is pending, measuredWidth may be zero or
                // stale, so the width is read on the next layout change.
                ViewCompat.isLaidOut(this).not() || isLayoutRequested -> {
                    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            view: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            // The listener removes itself first, so the width is stored only once.
                            view.removeOnLayoutChangeListener(this)
                            viewModel.index = this@apply.measuredWidth
                        }
                    })
                }
                else -> {
                    viewModel.index = measuredWidth
                }
            }
        }
    }

    override fun getAnalyticsScreen(): ScreenName = ScreenName.LearningReport

    /**
     * Only VideoEntity clicks navigate; null and other entities do nothing. The details
     * destination gets the show id from the entity's custom fields.
     */
    override fun onCardClick(mediaEntity: MediaEntity?) {
        if (mediaEntity is VideoEntity) {
            navController.navigate(
                ActionGlobalDetailsNavigation(
                    mediaEntityId = mediaEntity.customFields.showId
                )
            )
        }
    }

    override fun observeViewModel(viewModel: LearningReportsViewModel) {
        viewModel.apply {
            // Starts the category at 0, benefits, before the observers are attached.
            refreshTrigger.value = DEFAULT_POSITION

            items.observe(viewLifecycleOwner, ReportsListObserver(this@LearningReportsFragment))
            stateEvent.observe(
                viewLifecycleOwner,
                Event.EventObserver {
                    // Only the Default state opens the profile picker; other states are ignored.
                    if (it == LearningReportsState.Default.INSTANCE) {
                        val allProfiles = authenticationManager.profiles
                        val currentProfileId = profile.value?.id
                        val dialog = ProfilesDialog()
                        val args = Bundle()
                        if (currentProfileId != null) {
                            args.putLong("args_current_profile_id", currentProfileId)
                        }
                        // The profiles are copied into an ArrayList so they can be stored as a
                        // Serializable argument.
                        args.putSerializable("args_profiles", ArrayList(allProfiles))
                        dialog.arguments = args
                        // A chosen profile is written back to the view model's profile value.
                        dialog.profileSelectListener = { selected ->
                            this.profile.value = selected
                        }
                        dialog.show(this@LearningReportsFragment.childFragmentManager, "SensicalProfileDialog")
                    }
                }
            )
            // Whether the list is empty decides whether the toolbar may scroll away.
            isEmpty.observe(viewLifecycleOwner, AppBarScrollObserver(this@LearningReportsFragment))
        }
    }

    private val viewCache = mutableMapOf<Any, Any>()

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    fun clearCache() {
        viewCache.clear()
    }

    companion object {
        const val DEFAULT_POSITION = 0

        /**
         * Gives each direct TextView child of the tab a BOLD or NORMAL version of its current
         * typeface; other children are skipped.
         */
        private fun setTabTextBold(tabView: TabLayout.TabView, bold: Boolean) {
            for (view in tabView.children) {
                (view as? TextView)?.let {
                    it.setTypeface(
                        Typeface.create(
                            it.typeface,
                            if (bold) Typeface.BOLD else Typeface.NORMAL
                        )
                    )
                }
            }
        }
    }
}
