/*
 * Describes a row of card descriptors built from a Tile, and derives the row's title and sponsor
 * artwork. The sponsor getters read swimlaneSponsorEntry on every access. They return empty
 * strings until updateSwimlaneSponsorEntry is called, and they reflect any later update.
 */
package com.bravolor.mobile.ui.rows.presenters

import android.view.View
import app.domain.catalog.CardDisplayStyle
import com.bravolor.mobile.ui.ViewDescriptor
import com.bravolor.mobile.ui.rows.RowType
import app.config.AppConfig.AgeGroupConfig.AgeConfig
import app.config.Tile

class EntryRowPresenter(
    rowType: RowType,
    override val listPresenters: MutableList<ViewDescriptor<*>>,
    ageConfig: AgeConfig,
    val entry: Tile,
    val displayTitle: Boolean = false,
    val pageLimit: Int? = null,
    val viewType: CardDisplayStyle? = null,
    val isGuestMode: Boolean = false,
    override val clickListener: View.OnClickListener? = null
) :
    RowPresenter(rowType, ageConfig, listPresenters, clickListener) {

    /**
     * The guest text is used only when typeAlias is 16 and isGuestMode is true. In every other
     * case, displayText is used.
     */
    val rowTitle: String
        get() = if (entry.metadata.typeAlias == 16 && isGuestMode) entry.displayTextForGuestMode else entry.displayText

    val backgroundImageUrl: String
        get() = swimlaneSponsorEntry?.backgroundImageUrl.orEmpty()

    val iconImageUrl: String
        get() = swimlaneSponsorEntry?.iconImageUrl.orEmpty()

    val subTitle: String
        get() = swimlaneSponsorEntry?.displaySubtext.orEmpty()

    /**
     * This is true only when a sponsor entry is set and its backgroundImageUrl is non-empty. An
     * icon or subtext alone does not count.
     */
    val isSwimlaneSponsor: Boolean
        get() = swimlaneSponsorEntry?.backgroundImageUrl.isNullOrEmpty().not()

    var swimlaneSponsorEntry: Tile? = null
    fun updateSwimlaneSponsorEntry(entry: Tile) {
        this.swimlaneSponsorEntry = entry
    }

    var urlQueryViewAll: String = ""
    fun updateViewAllQuery(urlQuery: String) {
        this.urlQueryViewAll = urlQuery
    }
}
