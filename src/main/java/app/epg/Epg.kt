/*
 * Holds a date, a list of programmes and a mutable current-programme id.
 */
package app.epg

data class Epg(
    val date: String = "",
    val programme: List<Programme> = ArrayList(),
    var currentProgrammeId: Int = 0,
) {
}
