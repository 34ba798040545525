package app.time

import android.text.format.DateFormat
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
            val format = if (msecs < 3600000L) "mm:ss" else "hh:mm:ss"
            // msecs is formatted as an instant in the default time zone. For example, 90000 gives
            // "01:30". hh is a 12-hour field.
            return DateFormat.format(format, msecs)
        }
    }
}
