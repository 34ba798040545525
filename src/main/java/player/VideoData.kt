/*
 * One feed item with media and preview URIs. The favorite and cloud selection flags are vars, so
 * they can change after creation.
 */
package player

data class VideoData constructor(
	val id: String,
	val mediaUri: String,
	val previewImageUri: String,
	val imgixUrl: String?,
	val ttBlurb: String?,
	val aspectRatio: Float? = null,
	var isFavoriteSelected: Boolean? = false,
	var isCloudSelected: Boolean? = false,
	val isEndCard: Boolean? = false,
	val guid: String?
)
