/*
 * Gson models for one Brightcove video record: BrightcoveAsset holds top-level metadata and nests
 * CustomFields, lists of Sources and TextTracks, and string tags. Each property's JSON key comes
 * from b_2, an import alias of Gson's SerializedName, so the Kotlin name never affects parsing.
 * Every constructor parameter has a default, so a key absent from the payload leaves its default
 * in place.
 */
package app.brightcove2

import com.bravolor.sensical.domain.media.models.VideoEntity
import com.google.gson.annotations.SerializedName as b_2

data class BrightcoveAsset @JvmOverloads constructor (
  @b_2("id")
  val id: String = "",

  @b_2("description")
  val description: String = "",

  @b_2("account_id")
  val accountId: String = "",

  @b_2("name")
  val name: String = "",

  @b_2("reference_id")
  val referenceId: String? = "",

  @b_2("long_description")
  val longDescription: String = "",

  @b_2("duration")
  val duration: Long = 0L,

  @b_2("economics")
  val economics: String = "",

  @b_2("thumbnail")
  val thumbnail: String = "",

  @b_2("custom_fields")
  val customFields: CustomFields = CustomFields(
    genre = "",
    season_number = "",
    season_id = "",
    video_episode_id = "",
    episode_number = "",
    show_id = "",
    subtitle = "",
    content_type = "",
    creator_id = "",
    series_show_name = "",
    episodeKeyArtHorizontal = "",
    episodeKeyArtVertical = "",
    media_type = "",
    imgix_url = "",
    tt_blurb = "",
    episode_key_art_square = "",
    guid = "",
    parent_series_id = ""
  ),

  @b_2("poster")
  val poster: String = "",

  @b_2("offline_enabled")
  val offlineEnabled: Boolean = false,

  @b_2("link")
  val link: String = "",

  @b_2("ad_keys")
  val adKeys: String = "",

  @b_2("sources")
  val sources: List<Sources> = emptyList(),

  @b_2("text_tracks")
  val textTracks: List<TextTracks> = emptyList(),

  @b_2("tags")
  val tags: List<String> = emptyList(),
) {

  /**
   * Property names mix snake_case and camelCase, but the annotation decides the key; for example,
   * episodeKeyArtHorizontal reads "episode_key_art_horizontal". The eight String? fields default
   * to "" yet their type allows null, so readers must handle both. The asset's default instance
   * sets 18 of the 20 fields and leaves ttTitle and title at their own "" defaults.
   */
  data class CustomFields @JvmOverloads constructor (
    @b_2("genre")
    val genre: String = "",
    @b_2("season_number")
    val season_number: String = "",
    @b_2("season_id")
    val season_id: String = "",
    @b_2("video_episode_id")
    val video_episode_id: String = "",
    @b_2("episode_number")
    val episode_number: String = "",
    @b_2("show_id")
    val show_id: String = "",
    @b_2("subtitle")
    val subtitle: String = "",
    @b_2("content_type")
    val content_type: String = "",
    @b_2("creator_id")
    val creator_id: String = "",
    @b_2("series_show_name")
    val series_show_name: String = "",
    @b_2("episode_key_art_horizontal")
    val episodeKeyArtHorizontal: String = "",
    @b_2("episode_key_art_vertical")
    val episodeKeyArtVertical: String = "",
    @b_2("media_type")
    val media_type: String? = "",
    @b_2("imgix_url")
    val imgix_url: String? = "",
    @b_2("tt_blurb")
    val tt_blurb: String? = "",
    @b_2("tt_title")
    val ttTitle: String? = "",
    @b_2("title")
    val title: String? = "",
    @b_2("episode_key_art_square")
    val episode_key_art_square: String? = "",
    @b_2("guid")
    val guid: String? = "",
    @b_2("parent_series_id")
    val parent_series_id: String? = ""
  )

  /**
   * One playable rendition. duration, width and height are Int and stay 0 when their keys are
   * missing, unlike the asset's Long duration.
   */
  data class Sources @JvmOverloads constructor (
    @b_2("type")
    val type: String = "",
    @b_2("src")
    val src: String = "",
    @b_2("vmap")
    val vMap: String = "",
    @b_2("duration")
    val duration: Int = 0,
    @b_2("container")
    val container: String = "",
    @b_2("codec")
    val codec: String = "",
    @b_2("width")
    val width: Int = 0,
    @b_2("height")
    val height: Int = 0
  )

  /**
   * A text track. default is kept as a String, and sources reuses the domain VideoEntity.Source
   * model, so Gson parses nested entries straight into that type.
   */
  data class TextTracks @JvmOverloads constructor (
    @b_2("mime_type")
    val mimeType: String = "",
    @b_2("default")
    val default: String = "",
    @b_2("sources")
    val sources: List<VideoEntity.Source> = emptyList(),
    @b_2("src")
    val src: String = "",
    @b_2("label")
    val label: String = "",
    @b_2("id")
    val id: String = "",
    @b_2("kind")
    val kind: String = "",
    @b_2("srclang")
    val srcLang: String = ""
  )
}
