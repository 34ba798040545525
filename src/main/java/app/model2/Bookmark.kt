/*
 * Holds a video id with its progress and last update time, mapped by Gson. Every field defaults to
 * null.
 */
package app.model2

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

data class Bookmark(
    @b_2("videoId") val videoId: String? = null,
    @b_2("progress") val progress: Long? = null,
    @b_2("lastUpdate") val lastUpdate: Long? = null,
) : Serializable
