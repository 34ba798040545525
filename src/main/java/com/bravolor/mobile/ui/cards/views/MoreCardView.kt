/*
 * Draws a flat, white, grey-tinted "more" card whose size and corner radius come from its
 * presenter. Clicks are sent to the hosting fragment only when that fragment is a
 * BaseViewModelFragment that also implements OnCardClickListener. In every other case the click is
 * ignored.
 */
package com.bravolor.mobile.ui.cards.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import app.databinding2.CardBinding
import com.bravolor.mobile.base.viewmodel.BaseViewModelFragment
import com.bravolor.mobile.ui.cards.presenters.MoreCardPresenter
import androidx.core.content.ContextCompat as ContextColors
import fragments.FragmentFinder
import tv.sensical.android.R

class MoreCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseCardView<MoreCardPresenter, CardBinding>(context, attrs, defStyleAttr) {

    override fun layoutId(): Int = R.layout.card_view_more

    /**
     * The base init runs first so the flat, white, tinted look set here replaces its values. The
     * method returns this rather than the base result.
     */
    override fun init(): BaseCardView<MoreCardPresenter, CardBinding> {
        super.init()
        // The card takes its pressed and focused states from its parent, so it shows the parent's
        // state instead of its own.
        isDuplicateParentStateEnabled = true
        cardElevation = 0F
        setCardBackgroundColor(Color.WHITE)
        backgroundTintList = ColorStateList.valueOf(/* defaultColor = */ ContextColors.getColor(context, R.color.grey100))

        return this
    }

    override fun onClick(v: View?) {
        // Clicks are forwarded to the hosting fragment when it listens for card clicks
        val fragment = if (v != null) FragmentFinder.findFragment(v) as? BaseViewModelFragment<*, *> else null
        // A fragment that does not implement OnCardClickListener gives null here, and the click is
        // dropped.
        val listener = fragment as? OnCardClickListener
        // The entity may be null when no presenter is bound, and it is passed on as is.
        listener?.onCardClick(presenter?.entity)
    }

    override fun setupPresenter(basePresenter: MoreCardPresenter) {
        super.setupPresenter(basePresenter)

        // With no presenter both sizes fall to 0. A presenter size of 200 by 120 gives a 200 by
        // 120 card.
        layoutParams = ViewGroup.MarginLayoutParams(
            presenter?.width ?: 0, presenter?.height ?: 0
        )
        radius = (presenter?.cornerRadius ?: 0).toFloat()
    }

    override fun toString() = "${MoreCardView::class.simpleName}"
}
