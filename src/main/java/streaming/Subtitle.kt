/*
 * Describes one subtitle track; every field defaults to an empty string.
 */
package streaming

data class Subtitle(
    val id: String = "",
    val mimeType: String = "",
    val language: String = "",
    val src: String = ""
)
