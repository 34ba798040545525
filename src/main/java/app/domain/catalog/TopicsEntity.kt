/*
 * Models a catalog topic as a MediaEntity; unlike ShowsEntity, playlist_id maps to a Long and
 * image_path has an explicit JSON key.
 */
package app.domain.catalog

import com.bravolor.sensical.domain.media.models.MediaEntity
import com.google.gson.annotations.SerializedName as b_2

data class TopicsEntity(
    @b_2("id")
    override var id: String = "",

    @b_2("name")
    override var title: String = "",

    @b_2("playlist_id")
    val playlistId: Long = 0,

    override var subtitle: String? = "",

    @b_2("image_path")
    override var imagePath: String? = "",

    @b_2("ages")
    val ages: List<Int> = emptyList()
) : MediaEntity()
