package playback

/** VideoPlayer under the name PlayerDelegate imports. */
typealias MediaPlayer2 = VideoPlayer

/** PlayerStateListener under the name PlayerDelegate imports. */
typealias OutputListener = PlayerStateListener
