/*
 * Builds a row that shows an entry's items in binding.carouselView through the base row's adapter
 * and a shared pool of recycled views. For PlaylistContent entries, setupPresenter styles the
 * title area in one of two ways. A sponsor row shows the header and arrow, while a plain row shows
 * the footer and colours its background. Clicks on the header or footer look up the hosting
 * fragment and call onTitleClick on it, passing the view-all query, page index, title and view
 * type, but only if that fragment implements OnSwimlaneClickListener.
 */
package com.bravolor.mobile.ui.rows.views

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.config.PlaylistContent
import app.databinding2.EntryRowBindingBase
import app.domain.catalog.CardDisplayStyle
import app.types.helpers.TypeHelpers

import com.bravolor.mobile.base.viewmodel.BaseViewModelFragment
import com.bravolor.mobile.ui.rows.presenters.EntryRowPresenter
import com.bravolor.player.CoroutineUtils

import textstyle.SponsorTitleStyle

import titlestyle.PlainTitleStyle

import tv.sensical.android.R

class SwimlaneRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : BaseRowView<EntryRowPresenter, EntryRowBindingBase>(context, attrs, defStyleAttr) {

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Turning off child clipping lets items draw beyond the row's bounds.
        clipChildren = false
        clipToPadding = false   //lets children draw outside the padding
    }

    /**
     * This gives the base row access to the carousel's layout manager.
     */
    override val layoutManager get() = binding.carouselView.layoutManager

    override fun layoutId(): Int {
        return R.layout.row_swimlane_view_sponsor
    }

    /**
     * Removing the item animator turns off change animations. A pool shared between rows lets item
     * views be reused across rows.
     */
    override fun setupRecycleView(viewPool: RecyclerView.RecycledViewPool) {
        binding.carouselView.apply {
            itemAnimator = null
            adapter = this@SwimlaneRowView.adapter
            CoroutineUtils.addDivider(this)
            setRecycledViewPool(viewPool)
        }
    }

    override fun setupPresenter(basePresenter: EntryRowPresenter) {
        super.setupPresenter(basePresenter)
        // Entries that are not PlaylistContent skip all title styling and click wiring, so views
        // keep whatever state they were given before.
        if(basePresenter.entry is PlaylistContent) {

            // A sponsor row shows the header and arrow and hides the footer; a plain row does the
            // reverse.
            if (basePresenter.isSwimlaneSponsor) {
                binding.headerLayout.visibility=VISIBLE
                binding.arrowIcon.visibility=VISIBLE
                // The text styles are applied only on API 23 and above; older devices keep the
                // style from the layout.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    SponsorTitleStyle.applyTo(binding.swimlaneTitleText)
                }
                binding.footerLayout.visibility = View.GONE
            } else {
                setBackgroundColor((basePresenter.entry as PlaylistContent).itemCount)
                binding.footerLayout.visibility=VISIBLE
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    PlainTitleStyle.applyTo(binding.swimlaneTitleText)
                }
                binding.arrowIcon.visibility= View.GONE
                binding.headerLayout.visibility = View.GONE
                // A resource id of 0 clears the title block's background in plain rows.
                binding.swimlaneTitleBlock.setBackgroundResource(0)
            }
            // This runs for both branches, so the footer always gets the swimlane title
            // background.
            binding.footerLayout.setBackgroundResource(R.drawable.background_swimlane_title)
            binding.titleBlock.setBackgroundColor((basePresenter.entry as PlaylistContent).itemLimit)


            binding.footerLayout.setOnClickListener {
                // The cast requires the hosting fragment to be a BaseViewModelFragment, and only
                // fragments that also implement the listener get the call.
                val fragment = TypeHelpers.findFragmentForView(this) as BaseViewModelFragment<*, *>
                if (fragment is OnSwimlaneClickListener) {
                    // presenter?.viewType is read when the click happens, so it reflects the
                    // presenter bound at that moment.
                    fragment.onTitleClick(basePresenter.urlQueryViewAll, (basePresenter.entry as PlaylistContent).pageIndex2, basePresenter.rowTitle, presenter?.viewType)
                }
            }
            // The header runs the same handler as the footer, so sponsor and plain rows lead to
            // the same destination.
            binding.headerLayout.setOnClickListener {
                val fragment = TypeHelpers.findFragmentForView(this) as BaseViewModelFragment<*, *>
                if (fragment is OnSwimlaneClickListener) {
                    fragment.onTitleClick(basePresenter.urlQueryViewAll, (basePresenter.entry as PlaylistContent).pageIndex2, basePresenter.rowTitle, presenter?.viewType)
                }
            }

        }
    }

    /**
     * This is implemented by a hosting fragment that wants to handle taps on a swimlane's title
     * area.
     */
    interface OnSwimlaneClickListener {
        fun onTitleClick(url:String, type:Int, swimlaneTitle:String, cardDisplayStyle: CardDisplayStyle?)
    }
}
