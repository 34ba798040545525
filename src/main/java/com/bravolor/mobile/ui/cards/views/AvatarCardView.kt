/*
 * Shows an avatar as a round card that reports taps, by position, to the dialog that holds it.
 * init() inflates the layout and sets a green stroke colour and elevation. setupPresenter() then
 * sizes the card from the presenter and gives the outline a width only when the presenter is
 * selected.
 */
package com.bravolor.mobile.ui.cards.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat as ColorResolver
import com.bravolor.common.ui.dialog.BaseSensicalDialog
import com.bravolor.mobile.ui.cards.presenters.AvatarCardPresenter
import app.databinding2.CardBinding
import device.BooleanHelper
import fragments.FragmentFinder
import tv.sensical.android.R

class AvatarCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseCardView<AvatarCardPresenter, CardBinding>(context, attrs, defStyleAttr) {
    /**
     * The hosting dialog implements this, and index receives the card's position field.
     */
    interface OnAvatarClickListener {
        fun onAvatarClick(index: Int)
    }

    override fun layoutId(): Int = R.layout.avatar_card_view

    override fun init(): BaseCardView<AvatarCardPresenter, CardBinding> {
        super.init()
        setStrokeColor(ColorStateList.valueOf(ColorResolver.getColor(context, R.color.sensicalGreen)))
        // This converts 2 dp to pixels, so a density of 3.0 gives an elevation of 6 px.
        elevation = (2 * resources.displayMetrics.density)
        return this
    }

    /**
     * This replaces the base click handling, so avatar taps never reach OnCardClickListener. The
     * tap is dropped if no dialog is found or if the dialog doesn't implement the listener.
     */
    override fun onClick(v: View?) {
        (v?.let { FragmentFinder.findFragmentForView<BaseSensicalDialog>(it) } as? OnAvatarClickListener)
            ?.onAvatarClick(position)
    }

    override fun setupPresenter(basePresenter: AvatarCardPresenter) {
        super.setupPresenter(basePresenter)
        layoutParams = FrameLayout.LayoutParams(presenter?.width ?: 0, presenter?.height ?: 0)
        // Half the width gives round corners, so a 120 px square card becomes a circle with radius
        // 60.
        radius = ((presenter?.width ?: 0) / 2).toFloat()

        // Unselected avatars get a stroke width of 0, which hides the green outline set in init().
        if (BooleanHelper.isTrue(presenter?.isSelected)) strokeWidth =
            resources.getDimensionPixelSize(R.dimen.avatar_selection_stroke_with) else strokeWidth = 0
    }

    /**
     * Without a presenter this falls back to an empty string instead of "null".
     */
    override fun toString(): String = "${AvatarCardView::class.simpleName} - ${presenter?.imageUrl ?: ""}"
}
