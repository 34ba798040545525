package app.domain.catalog

import java.io.Serializable

/**
 * How a shelf or "see all" grid shows its cards and what fills it (a playlist, a tag search, the
 * topics, one topic, recently watched, a shows row); Serializable, as it travels in GridViewInfo.
 */
sealed class CardDisplayStyle : Serializable {
    object Default : CardDisplayStyle()
    class Wide : CardDisplayStyle()
    object Poster : CardDisplayStyle()
    object Banner : CardDisplayStyle()
    object Playlist : CardDisplayStyle()
    object Topics : CardDisplayStyle()
    object Recent : CardDisplayStyle()
    class Shows : CardDisplayStyle()

    /** A tag search; a positional one searches the tag currently picked. */
    class Search(private val positional: Boolean = false) : CardDisplayStyle() {
        fun isPositional(): Boolean = positional
    }

    class Topic : CardDisplayStyle() {
        companion object {
            val DEFAULT = Topic()
        }
    }

    companion object {
        /** Other names the callers use for [Default] and [Recent]. */
        val Standard: CardDisplayStyle get() = Default
        val DEFAULT: CardDisplayStyle get() = Default
        val RecentlyWatched: CardDisplayStyle get() = Recent
    }
}
