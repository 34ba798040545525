package tags

/** One tag (a benefit name) of the About screen's tag list. */
data class TagItem(val name: String)
