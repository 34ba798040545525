/*
 * ViewEffect that pairs a layout click event with its video, which may be null.
 */
package player

class VideoClickEffect constructor(val clickEvent: LayoutEvent, val videoData: VideoData?) : ViewEffect()
