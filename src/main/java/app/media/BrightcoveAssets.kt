package app.media

import com.bravolor.sensical.domain.media.models.VideoEntity

/** A page of Brightcove videos (a playlist or a search result) mapped to VideoEntity (also imported as i6.VideoPage). */
data class BrightcoveAssets(
    val id: String = "",
    val name: String = "",
    val description: String = "",
    val videos: List<VideoEntity> = emptyList()
)
