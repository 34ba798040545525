/*
 * PlayerResult that carries the loaded videos and the current item index.
 */
package player

data class LoadVideoDataResult constructor(val videoData: List<VideoData>, val currentMediaItemIndex: Int) : PlayerResult()
