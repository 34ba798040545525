package app.model2

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One recently watched video of a profile: its id and when it was last watched (epoch ms).
 */
data class RecentlyWatchedItem(
    @SerializedName("videoId") val videoId: String? = null,
    @SerializedName("lastUpdate") val lastUpdate: Long? = null,
    @SerializedName("id") val id: String? = null,
) : Serializable
