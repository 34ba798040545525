/*
 * Holds direct references to the children of one feed page. The references are looked up by id
 * once, in bind, so callers do not repeat findViewById. The constructor is private, so bind is the
 * only way to create an instance.
 */
package databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView
import tv.sensical.android.R

/** View binding of tiktok_item (one page of the TikTok feed). */
class TiktokItemBinding private constructor(
    private val rootView: ConstraintLayout,
    val playerContainer: FrameLayout,
    val ivPreview: ImageView,
    val loadingView: LottieAnimationView,
    val ivPlayPause: ImageView,
    val ivImgix: ImageView,
    val backspaceButton: ImageButton,
    val volumeIcon: ImageView,
    val heartIcon: ImageView,
    val cloudIcon: ImageView,
    val cloudBadge: TextView,
    val blurbText: TextView,
    val muteButton: ImageButton,
    val controlsView: View
) : ViewBinding {
    /**
     * This narrows ViewBinding's View return type to ConstraintLayout, so callers get the concrete
     * root without a cast.
     */
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): TiktokItemBinding = TiktokItemBinding(
            view as ConstraintLayout,
            view.findViewById(R.id.playerContainer),
            view.findViewById(R.id.ivPreview),
            view.findViewById(R.id.loadingView),
            view.findViewById(R.id.ivPlayPause),
            view.findViewById(R.id.ivImgix),
            view.findViewById(R.id.backspaceButton),
            view.findViewById(R.id.volumeIcon),
            view.findViewById(R.id.heartIcon),
            view.findViewById(R.id.cloudIcon),
            view.findViewById(R.id.cloudBadge),
            view.findViewById(R.id.blurbText),
            view.findViewById(R.id.muteButton),
            view.findViewById(R.id.controlsView)
        )
    }
}
