/*
 * Holds one group member's account as a Serializable value, with a nested CustomData that Gson
 * fills from JSON using the SerializedName keys instead of the property names. CustomData gathers
 * the member's bookmarks, history, favorites, blocked items, shown modals, birthdate and watch
 * time. TimeWatched pairs a running duration with the time it was last updated, and
 * isTimeLimitReached compares that pair with parentalTimeLimit.
 */
package app.model2

import android.text.format.DateUtils
import app.domain.catalog.ShowsEntity
import app.domain.catalog.TopicsEntity
import com.bravolor.sensical.domain.media.models.VideoEntity
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

data class GroupUser(
    val id: Long,
    val type: UserType,
    val pinSet: Boolean,
    val credentialSet: Boolean,
    val displayName: String,
    val avatarUrl: String,
    var customData: CustomData,
    var isTikTokTempAccount: Boolean = false,
) : Serializable {
    enum class UserType : Serializable { PARENT, KID, UNKNOWN, }

    /**
     * Each LinkedHashSet keeps insertion order and drops items that are equal to ones already
     * present; note that JSON key "topicsFavorites" lands in channelsFavorites and "bookmarks_v2"
     * in bookmarks.
     */
    data class CustomData(
        @SerializedName("birthdate") val birthdate: Date? = null,
        @SerializedName("bookmarks_v2") val bookmarks: LinkedHashSet<Bookmark> = linkedSetOf(),
        @SerializedName("recentlyWatched") val recentlyWatched: LinkedHashSet<RecentlyWatchedItem> = linkedSetOf(),
        @SerializedName("timeWatched") val timeWatched: TimeWatched = TimeWatched(0L, 0L),
        @SerializedName("parentalTimeLimit") val parentalTimeLimit: Long = 0,
        @SerializedName("showsFavorites") val showsFavorites: LinkedHashSet<ShowsEntity> = linkedSetOf(),
        @SerializedName("podcastsFavorites") val podcastsFavorites: LinkedHashSet<ShowsEntity> = linkedSetOf(),
        @SerializedName("topicsFavorites") val channelsFavorites: LinkedHashSet<TopicsEntity> = linkedSetOf(),
        @SerializedName("videoFavorites") val videosFavorites: LinkedHashSet<VideoEntity> = linkedSetOf(),
        @SerializedName("podcastsEpisodesFavorites") val podcastEpisodesFavorites: LinkedHashSet<VideoEntity> = linkedSetOf(),
        @SerializedName("showsBlocked") val showsBlocked: LinkedHashSet<ShowsEntity> = linkedSetOf(),
        @SerializedName("videosBlocked") val videosBlocked: LinkedHashSet<VideoEntity> = linkedSetOf(),
        @SerializedName("displayedModals") val displayedModals: LinkedHashSet<DisplayedModals> = linkedSetOf(),
    ) : Serializable {
        /**
         * A limit of zero or less means no limit; otherwise the duration counts only if lastUpdate
         * falls on the device's current day, e.g. limit 3600 and duration 3600 updated today gives
         * true, but the same values last updated yesterday give false.
         */
        fun isTimeLimitReached(): Boolean {
            return parentalTimeLimit > 0 && DateUtils.isToday(
                timeWatched.lastUpdate
            ) && timeWatched.duration >= parentalTimeLimit
        }

        /**
         * Computed on each read and has no backing field, so neither Gson nor Java serialization
         * stores it.
         */
        val isBirthdateUnset: Boolean get() = birthdate == null
    }

    /**
     * lastUpdate is read as epoch milliseconds by DateUtils.isToday.
     */
    data class TimeWatched(
        @SerializedName("duration") val duration: Long,
        @SerializedName("lastUpdate") val lastUpdate: Long,
    ) : Serializable
}
