/*
 * Serializable media model whose four Gson-mapped fields, annotated through the b_2 alias, read
 * JSON keys with a leading underscore, such as _id for id.
 */
package com.bravolor.sensical.domain.media.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

@Keep
open class MediaEntity(
    @b_2("_id")
    open var id: String = "",
    @b_2("_title")
    open var title: String = "",
    @b_2("_subtitle")
    open var subtitle: String? = "",
    @b_2("_imagePath")
    open var imagePath: String? = ""
) : Serializable {

    /**
     * Media type labels; nothing in this class reads them.
     */
    companion object {
        const val MEDIA_TYPE_VIDEO = "video"
        const val MEDIA_TYPE_PODCAST = "podcast"
        const val MEDIA_TYPE_BLOCKED = "blocked"
    }
}
