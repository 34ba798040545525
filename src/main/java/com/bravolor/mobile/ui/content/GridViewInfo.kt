/*
 * Describes how a paged grid screen is set up: the sealed base supplies defaults for title, query,
 * page size, card style, column counts and media, and each subtype overrides only the values it
 * takes as constructor arguments. The base and ScreenConfig implement Serializable, so any
 * MediaEntity held must also serialize at runtime for the whole object to serialize.
 */
package com.bravolor.mobile.ui.content

import app.domain.catalog.CardDisplayStyle
import com.bravolor.sensical.domain.media.models.MediaEntity
import java.io.Serializable

sealed class GridViewInfo : Serializable {

    open val title: String = ""
    open val urlQuery: String? = null
    open val pageLimit: Int = 15
    open val viewType: CardDisplayStyle = CardDisplayStyle.Standard
    open val screenConfig: ScreenConfig = ScreenConfig()
    private val aspectRatio: Float = 0.55f
    open val mediaEntity: MediaEntity? = null

    /**
     * Only the query and page limit are overridden here, so the title stays empty and the card
     * style stays Standard.
     */
    data class VideosViewInfo(
        override val urlQuery: String?,
        override val pageLimit: Int,
        val collectionId: String
    ) : GridViewInfo()

    data class SeeAllViewInfo(
        override val urlQuery: String?,
        override val title: String,
        override val pageLimit: Int,
        override val viewType: CardDisplayStyle = CardDisplayStyle.Wide(),
        override val screenConfig: ScreenConfig = ScreenConfig(),
        private val aspectRatio: Float = 0.55f,
        override val mediaEntity: MediaEntity? = null,
    ) : GridViewInfo()

    data class SeasonViewInfo(
        override val urlQuery: String?,
        override val title: String,
        override val pageLimit: Int
    ) : GridViewInfo()

    data class ScreenConfig(
        val tableColumns: Int = 4,
        val phoneColumns: Int = 2
    ) : Serializable
}
