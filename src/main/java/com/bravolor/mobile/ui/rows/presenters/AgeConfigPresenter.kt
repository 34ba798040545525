/*
 * Describes one age-config entry drawn by AgeConfigView. It has a flag for showing the icon and
 * separate Int-taking callbacks for entry clicks and icon clicks.
 */
package com.bravolor.mobile.ui.rows.presenters

import com.bravolor.mobile.ui.BaseBindingView
import com.bravolor.mobile.ui.ViewDescriptor
import com.bravolor.mobile.ui.rows.views.AgeConfigView
import app.config.AppConfig.AgeGroupConfig.AgeConfig

class AgeConfigPresenter(
    val config: AgeConfig,
    val showIcon: Boolean,
    val onClickListener: (Int) -> Unit,
    val iconClickListener: (Int) -> Unit
) : ViewDescriptor<BaseBindingView<*, *>>() {
    override fun getViewClass(): Class<out BaseBindingView<*, *>> = AgeConfigView::class.java
}
