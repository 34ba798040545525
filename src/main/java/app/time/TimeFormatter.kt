package app.time

import resolver.StringResolver

class TimeFormatter : StringResolver {

    override fun resolve(first: String?, second: String?): String? {
        // Always returns null, whatever the arguments.
        return null
    }

    companion object {
        @JvmField
        val MINUTES_SECONDS_FORMATTER = TimeFormatter()
        @JvmField
        val HOURS_MINUTES_SECONDS_FORMATTER = TimeFormatter()

        @JvmStatic
        fun formatDuration(msecs: Long): CharSequence {
            // Below one hour only minutes and seconds are shown
            val format = if (msecs < 3600000L) "%2\$02d:%3\$02d" else "%1\$02d:%2\$02d:%3\$02d"
            // msecs is split into hours, minutes and seconds. For example, 90000 gives
            // "01:30". Hours are not wrapped.
            val secs = msecs / 1000L
            return String.format(format, secs / 3600L, (secs / 60L) % 60L, secs % 60L)
        }
    }
}
