/*
 * Builds the card for one kid profile in a profile picker at a fixed width from resources. When
 * the presenter is attached, the card takes the presenter's adapter config and binds it to the
 * layout. The config picks a lock or check badge and which listener gets the presenter's
 * kidProfile on a click. The config is kept in a field, and the click handler reads that field at
 * click time.
 */
package com.bravolor.mobile.ui.cards.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.databinding2.KidsProfileBinding
import app.rendaria.RendaRiaAdapterConfig
import com.bravolor.mobile.ui.BaseBindingView
import com.bravolor.mobile.ui.cards.presenters.KidsProfilePresenter
import tv.sensical.android.R

class KidsProfileCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseBindingView<KidsProfilePresenter, KidsProfileBinding>(context, attrs, defStyleAttr) {

    override fun layoutId(): Int = R.layout.card_kid_profile_view

    private var adapterConfig: RendaRiaAdapterConfig? = null

    /**
     * Runs at construction, so every instance gets the fixed width and wrap-content height before
     * any presenter is bound.
     */
    init {
        val lp = ViewGroup.MarginLayoutParams(
            resources.getDimensionPixelSize(R.dimen.kids_profile_card_horizontal_size),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        layoutParams = lp
        setBackgroundResource(R.drawable.sensical_card_view_bg)
    }

    override fun setupPresenter(basePresenter: KidsProfilePresenter) {
        super.setupPresenter(basePresenter)

        // Stored so the click listener below can reach the config without capturing it. If the
        // presenter has no config, the badge is left as it was.
        adapterConfig = basePresenter.adapterConfig
        adapterConfig?.let {
            binding.setVariable(1, adapterConfig)
            // The lock wins when a profile is both time-blocked and current, because the
            // time-blocked branch is checked first.
            binding.tertiaryImage.isVisible = it.timeBlockedUser || it.currentUser
            if (it.timeBlockedUser) {
                binding.tertiaryImage.setImageResource(R.drawable.ic_lock)
            } else if (it.currentUser) {
                binding.tertiaryImage.setImageResource(R.drawable.ic_check)
            }
        }

        // The listener is set again on every bind, so it always passes the kidProfile of the
        // latest presenter.
        this.setOnClickListener {
            // Nothing happens on a click when there is no config, no editMode holder, or editMode
            // holds no value.
            adapterConfig?.let { config ->
                // In edit mode a click goes to the avatar listener instead of the regular one
                config.editMode?.value?.let { isEdit ->
                    if (isEdit) {
                        config.avatarListener?.invoke(basePresenter.kidProfile)
                    } else {
                        config.clickListener?.invoke(basePresenter.kidProfile)
                    }
                }
            }
        }
    }

    /**
     * Falls back to an empty name when there is no presenter or no display name.
     */
    override fun toString() = "${KidsProfileCardView::class.simpleName} - ${presenter?.kidProfile?.displayName ?: ""}"
}
