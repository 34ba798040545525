package playerview

import android.content.Context
import android.view.ViewGroup
import com.bravolor.tiktok.ui.player.ExoTiktokPlayer
import com.bravolor.tiktok.ui.player.PlayerControls
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView

/** The one player view of the TikTok feed, moved into whichever page is current. */
class AppPlayerView(val playerView: StyledPlayerView) {

    /** Shows [appPlayer]'s video in this view. */
    fun attachPlayer(appPlayer: PlayerControls) {
        playerView.player = (appPlayer as ExoTiktokPlayer).player
    }

    /** Shows no player. */
    fun detach() {
        playerView.player = null
    }

    /** Creates the feed's player view. */
    class Factory {
        fun create(context: Context): AppPlayerView {
            val view = StyledPlayerView(context)
            view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            view.useController = false
            view.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            return AppPlayerView(view)
        }
    }
}
