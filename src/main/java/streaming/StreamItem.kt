/*
 * One playable stream entry. Only url is required; thumbnail defaults to an empty Thumbnail, not
 * null, and icon to null.
 */
package streaming

import android.graphics.Bitmap

data class StreamItem(
    val id: String = "",
    val time: String = "",
    val title: String = "",
    val subtitle: String = "",
    val description: String = "",
    val duration: Long = 0,
    val url: String,
    val subtitles: List<Subtitle> = emptyList(),
    val thumbnail: Thumbnail? = Thumbnail(),
    val progress: Long = 0,
    val icon: Bitmap? = null
)
