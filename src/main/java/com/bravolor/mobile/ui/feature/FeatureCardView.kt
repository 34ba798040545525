/*
 * Card view that inflates the recycle_item_feature layout into a LoadingGridBinding and stands as
 * the view class for FeatureCardPresenter items. Once initialized, it sizes itself to fill its
 * parent on both axes.
 */
package com.bravolor.mobile.ui.feature

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bravolor.mobile.ui.BaseBindingView
import app.databinding2.LoadingGridBinding
import tv.sensical.android.R

class FeatureCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    BaseBindingView<FeatureCardPresenter, LoadingGridBinding>(
        context = context,
        attrs = attrs,
        defStyleAttr = defStyleAttr
    ) {

    override fun init(): BaseBindingView<FeatureCardPresenter, LoadingGridBinding> {
        super.init()
        // LinearLayout.LayoutParams with MATCH_PARENT on both axes makes the card take the full
        // width and height its parent gives it, and this runs after the base init().
        setLayoutParams(
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        return this
    }

    override fun layoutId(): Int {
        return R.layout.recycle_item_feature
    }
}
