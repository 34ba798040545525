/*
 * Gson model for a response that wraps a list of BrightcoveAsset videos with count, id, name and
 * description.
 */
package app.brightcove2

import com.google.gson.annotations.SerializedName as b_2

data class BrightcoveResponse @JvmOverloads constructor (
  @b_2("videos")
  val videos: List<BrightcoveAsset> = emptyList(),

  @b_2("count")
  val count: Int = 0,

  @b_2("id")
  val id: String = "",

  @b_2("name")
  val name: String = "",

  @b_2("description")
  val description: String = "",
)
