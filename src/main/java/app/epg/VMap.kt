/*
 * Models content with item, thumbnail and caption sources plus a list of ad breaks, with every
 * field defaulting to an empty value. Only AdBreak has logic: it parses its colon-separated
 * duration string, and its adStart and adEnd stay mutable.
 */
package app.epg

data class VMap (
    val brightcoveContent: BrightcoveContent = BrightcoveContent(),
    val adBreak: List<AdBreak> = ArrayList()
) {
    data class BrightcoveContent(
        val item: BrightcoveItem = BrightcoveItem(),
        val thumbnail: Thumbnail = Thumbnail(),
        val caption: Caption = Caption(),
    ) {
        data class BrightcoveItem(
            val src: String = "",
            val contentType: String = "",
            val payloadLength: String = "",
        )

        data class Thumbnail(
            val src: String = ""
        )

        data class Caption(
            val src: String = "",
            val languageCode: String = "",
            val type: String = ""
        )
    }

    data class AdBreak(
        val breakType: String = "",
        val breakId: String = "",
        val timeOffset: String = "",
        val duration: String = "",
        var adStart: Long = 0,
        var adEnd: Long = 0
    ) {
        /**
         * Example: "00:01:30.4" gives minutes 1 (60 seconds) plus 30.4 rounded to 30, returning
         * 90; any leading hours part is ignored.
         */
        fun getDurationSeconds() : Long {
            val durationArr = duration.split(":")

            // Needs at least three parts; only the last two (minutes and seconds) are counted
            if (durationArr.isEmpty() || durationArr.size <= 2) return 0

            val minsArr = durationArr[durationArr.size - 2]
            // Minutes are rounded before multiplying, so "1.5" becomes 120; a non-numeric part
            // throws NumberFormatException.
            val mins: Long = Math.round(minsArr.toDouble()) * 60

            val secsArr = durationArr.last()
            val secs: Long = Math.round(secsArr.toDouble())
            return (mins + secs)
        }
    }
}
