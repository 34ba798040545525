/*
 * Maps a viewing report from JSON into totals plus per-benefit and per-topic entries, each with
 * its share, time figures and most-watched items. Every constructor parameter has a default, so
 * Kotlin generates a no-argument constructor that Gson can use, leaving these defaults in place
 * for keys absent from the JSON.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class LearningReport(
    @SerializedName("totalTimeWatched") val totalTimeWatched: Long = 0L,
    @SerializedName("timeWatchedDifference") val timeWatchedDifference: Long = 0L,
    @SerializedName("benefits") val benefits: List<ReportEntry> = emptyList(),
    @SerializedName("topics") val topics: List<ReportEntry> = emptyList(),
) {
    enum class ReportPeriod { MONTHLY, WEEKLY, }

    /**
     * description has no SerializedName, so Gson matches it by the key "description"; being var,
     * it can also be replaced after parsing.
     */
    data class ReportEntry(
        @SerializedName("title") val title: String = "",
        var description: String = "",
        @SerializedName("percentageWatched") val percentageWatched: Float = 0.00f,
        @SerializedName("totalTimeWatched") val totalTimeWatched: Long = 0L,
        @SerializedName("timeWatchedDifference") val timeWatchedDifference: Long = 0L,
        @SerializedName("mostWatched") val mostWatched: List<String> = emptyList(),
        @SerializedName("mostWatchedItems") val mostWatchedItems: List<WatchedItem> = emptyList(),
    ) {
        /**
         * showId is numeric while videoId is a string; a missing key leaves 0 or an empty string.
         */
        data class WatchedItem(
            @SerializedName("showId") val showId: Long = 0L,
            @SerializedName("imagePathUrl") val imagePathUrl: String = "",
            @SerializedName("showTitle") val showTitle: String = "",
            @SerializedName("videoId") val videoId: String = "",
        )
    }
}
