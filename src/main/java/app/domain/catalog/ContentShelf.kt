/*
 * Describes a content shelf: the title and image are handed to the MediaEntity base, while the
 * search address, page size and card style stay here behind read-only accessors.
 */
package app.domain.catalog

import com.bravolor.sensical.domain.media.models.MediaEntity

class ContentShelf
constructor
(
    private val searchUrl         : String? = null,
    title           : String = "",
    private val titleIcon         : String = "",
    private val pageLimit         : Int = 15,
    imagePath       : String = "",
    private val viewType          : CardDisplayStyle = CardDisplayStyle.Default
) : MediaEntity(title = title, imagePath = imagePath)
{
    //////////////////////////////////////////////////////////////////////
    ////  ACCESSORS
    //////////////////////////////////////////////////////////////////////

    fun getPageLimit(): Int { return pageLimit }
    // Null when the shelf was built without a search address, which is the default.
    fun getSearchUrl(): String? { return searchUrl }
    fun getViewType(): CardDisplayStyle { return viewType }
}
