package mediaplayer

/** Player events ExoMediaPlayer reports to its owner (PlayerController). */
interface PlayerEventsListener {
    fun onReady()
    fun onEnded()
    fun onItemChanged()
}
