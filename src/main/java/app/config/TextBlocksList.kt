/*
 * Data class of text block IDs with a title and body; its toString lists the title and body first.
 */
package app.config

data class TextBlocksList(
    val textBlocksIds: List<String>,
    val title: String,
    val body: String
) {
    /**
     * Uses the same three fields as the generated equals, so equal lists hash alike.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + body.hashCode()
        result = 31 * result + textBlocksIds.hashCode()
        return result
    }

    override fun toString(): String =
        "TextBlocksList(title=$title, body=$body, textBlocksIds=$textBlocksIds)"
}
