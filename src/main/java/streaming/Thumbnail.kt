/*
 * Describes a thumbnail image; all fields default to empty strings.
 */
package streaming

data class Thumbnail(
    val id: String = "",
    val mimeType: String = "",
    val src: String = ""
)
