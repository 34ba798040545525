package app.config

data class FeedContent(
    val posterLimit: Int,
    val feedUrl: String,
    val signInPrompt: String,
    val refreshFeedOnEntry: Boolean
) : Tile() {
    constructor() : this(0, "", "", false)

    /**
     * Uses only the four own fields, matching the generated equals, so equal values hash alike;
     * Tile fields are ignored.
     */
    override fun hashCode(): Int {
        var result = feedUrl.hashCode()
        result = 31 * result + posterLimit
        // The flag counts as 1 or 0.
        result = 31 * result + if (refreshFeedOnEntry) 1 else 0
        result = 31 * result + signInPrompt.hashCode()
        return result
    }

    override fun toString(): String =
        "Content(feedUrl=$feedUrl, posterlimit=$posterLimit, refreshFeedOnEntry=$refreshFeedOnEntry, signInPrompt=$signInPrompt)"
}
