/*
 * Describes one learning-report entry row for ReportEntryView, bundling the entry, its period, the
 * playback configuration, a video-search use case and the available width.
 */
package com.bravolor.mobile.ui.rows.presenters

import app.config.AppConfig
import com.bravolor.mobile.ui.BaseBindingView
import com.bravolor.mobile.ui.ViewDescriptor
import com.bravolor.mobile.ui.rows.views.ReportEntryView
import com.bravolor.sensical.domain.brightcove.usecases.GetSearchVideosUseCase
import app.model2.LearningReport

class ReportEntryPresenter(
        val entry: LearningReport.ReportEntry,
        val onClickListener: () -> Unit = {},
        val playbackApi: AppConfig.PlaybackApi,
        val getSearchVideosUseCase: GetSearchVideosUseCase,
        val period: LearningReport.ReportPeriod,
        val availableWidth: Int
) : ViewDescriptor<BaseBindingView<*, *>>() {

    override fun getViewClass(): Class<out BaseBindingView<*, *>> = ReportEntryView::class.java
}
