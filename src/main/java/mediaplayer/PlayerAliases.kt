package mediaplayer

/** The player controls' callbacks (playback.PlayerStateListener) under the name the player classes import. */
typealias PlayerControls = playback.PlayerStateListener

/** The app's player (playback.VideoPlayer) under the name the player classes import. */
typealias MediaPlayer2 = playback.VideoPlayer
