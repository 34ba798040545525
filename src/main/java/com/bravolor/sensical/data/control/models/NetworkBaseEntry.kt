/*
 * Describes one content entry as Gson parses it from JSON, with nested metadata and image records.
 * Every property has a default, so Kotlin generates a no-argument constructor, and keys missing
 * from the payload keep those defaults. The two tile positions, for example, stay at -1, which no
 * zero-based list index uses. Each JSON key comes from the aliased SerializedName annotation, and
 * several keys differ from the Kotlin name, such as requireauthentication or containers2Up. The
 * class is open so other types can extend it.
 */
package com.bravolor.sensical.data.control.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

/**
 * Keep stops R8 or ProGuard from removing or renaming the class and its members, which Gson reads
 * and fills through reflection.
 */
@Keep
open class NetworkBaseEntry(
    @b_2("template") val template: String = "",
    @b_2("domain") val domain: String = "",
    @b_2("displayText") val displayText: String = "",
    @b_2("displayTextForGuestMode") val displayTextForGuestMode: String = "",
    @b_2("_meta") val metadata: Metadata = Metadata(),
    @b_2("title") val title: String = "",
    @b_2("image") val image: List<Image> = arrayListOf(),
    @b_2("items") val items: List<String> = arrayListOf(),
    @b_2("menuItems") val menuItems: List<String> = arrayListOf(),
    @b_2("containers") val containers: List<String> = arrayListOf(),
    @b_2("containers2Up") val containers2UP: List<String> = arrayListOf(),
    @b_2("containers5Up") val containers5UP: List<String> = arrayListOf(),
    @b_2("containers8Up") val containers8UP: List<String> = arrayListOf(),
    @b_2("stream2Up") val stream2Up: String = "",
    @b_2("stream5Up") val stream5Up: String = "",
    @b_2("stream8Up") val stream8Up: String = "",
    @b_2("epg2Up") val epg2Up: String = "",
    @b_2("epg5Up") val epg5Up: String = "",
    @b_2("epg8Up") val epg8Up: String = "",
    @b_2("url2up") val url2up: String = "",
    @b_2("url5up") val url5up: String = "",
    @b_2("url8up") val url8up: String = "",
    @b_2("allowedWebDomains") val allowedWebDomains: List<String> = arrayListOf(),
    @b_2("hideCategoryName") val hideCategoryName: Boolean = false,
    @b_2("requireauthentication") val requireAuthentication: Boolean = false,
    @b_2("isHomePage") val isHomePage: Boolean = false,
    @b_2("iconImageUrl") val iconImageUrl: String = "",
    @b_2("backgroundImageUrl") val backgroundImageUrl: String = "",
    @b_2("isLivestream") val isLivestream: Boolean = false,
    @b_2("imageUrl") val imageUrl: String = "",
    @b_2("brightcoveVideoId") val brightcoveVideoId: String = "",
    @b_2("displaySubtext") val displaySubtext: String = "",
    @b_2("swimlaneSponsor") val swimlaneSponsor: String = "",
    @b_2("sponsoredTileEntry") val sponsoredTileEntry: String = "",
    @b_2("sponsoredTilePosition") val sponsoredTilePosition: Int = -1,
    @b_2("livestreamTilePosition") val livestreamTilePosition: Int = -1,
    @b_2("livestreamTileEntry") val livestreamTileEntry: String = ""
) {
    // Filled from the "_meta" key. Both aliases default to OTHER when their keys are absent,
    // though their declared type also admits null.
    @Keep
    data class Metadata(
        @b_2("id") val id: String = "",
        @b_2("typeId") val typeId: String = "",
        @b_2("typeTags") val typeTags: List<String> = arrayListOf(),
        @b_2("typeAlias") val typeAlias: NetworkTypeAlias? = NetworkTypeAlias.OTHER,
        @b_2("entryAlias") val entryAlias: NetworkTypeAlias? = NetworkTypeAlias.OTHER,
        @b_2("publishedFrom") val publishedFrom: String = ""
    )

    // One image file record. Size defaults to 0 when the payload leaves it out.
    @Keep
    data class Image(
        @b_2("fileName") val fileName: String = "",
        @b_2("size") val size: Int = 0,
        @b_2("fileUrl") val fileUrl: String = "",
        @b_2("mimeType") val mimeType: String = "",
        @b_2("fileId") val fileId: String = ""
    )

    // Template names held as string constants. Their values differ in case: RAILS holds "Rails"
    // and HERO_BANNER holds "hero", so a case-sensitive match must use these exact values.
    @Keep
    object NetworkTemplate {
        @b_2("RAILS")
        const val RAILS = "Rails"

        @b_2("HOME")
        const val HOME = "HOME"

        @b_2("HERO_BANNER")
        const val HERO_BANNER = "hero"

        @b_2("STICKERS")
        const val STICKERS = "stickers"

        @b_2("VIDEOS")
        const val VIDEOS = "videos"

        @b_2("SHOWS")
        const val SHOWS = "Shows"
    }
}
