/*
 * Plain holder of start, stop, title and subtitle strings, stored as given.
 */
package app.epg

class Programme(
    val start: String,
    val stop: String,
    val title: String,
    val subTitle: String,
) {
}
