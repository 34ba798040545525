/*
 * Describes one feature card by its image URL, title and subtitle, and names FeatureCardView as
 * the view class that the adapters build for it.
 */
package com.bravolor.mobile.ui.feature

import com.bravolor.mobile.ui.BaseBindingView
import com.bravolor.mobile.ui.ViewDescriptor

class FeatureCardPresenter(
    val imageUrl: String,
    var title: String,
    var subtitle: String
) : ViewDescriptor<BaseBindingView<*, *>>() {

    override fun getViewClass(): Class<out BaseBindingView<*, *>> {
        return FeatureCardView::class.java
    }
}
