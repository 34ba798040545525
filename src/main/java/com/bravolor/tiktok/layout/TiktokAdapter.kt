/*
 * Shows a list of VideoData pages and gives callers suspend functions to apply PageEffects, move
 * the one AppPlayerView's player view into the item at a position, and reveal it. Each of those
 * functions goes through awaitViewHolder, which keeps waiting for layout passes until the
 * RecyclerView has a holder for that position. The recyclerView field is only set between the
 * attach and detach callbacks. Every holder gets the same clicks flow, so taps from all pages
 * reach one subscriber.
 */
package com.bravolor.tiktok.layout

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.ImageLoader
import com.bravolor.tiktok.ui.extensions.LayoutChangeListener
import com.bravolor.tiktok.ui.extensions.findParentWithId
import databinding.TiktokItemBinding
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import player.LayoutEvent
import player.NewPageSettledEffectResult
import player.PageEffect
import player.ResourceEffect
import player.VideoData
import playerview.AppPlayerView
import tv.sensical.android.R

class TiktokAdapter(private val imageLoader: ImageLoader) :
    ListAdapter<VideoData, VideoViewHolder>(
        DiffCallback
    ) {

    /**
     * Null while detached; awaitViewHolder then finds no holder and no layout to wait on, so its
     * requireNotNull throws IllegalArgumentException.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * Read only when a holder is bound, so changing it does not redraw holders that are already
     * bound.
     */
    var muted = false

    /**
     * The default overflow is SUSPEND, so once a subscriber has two undelivered events, a further
     * listener tryEmit returns false and that tap is lost.
     */
    val clicks = MutableSharedFlow<LayoutEvent>(extraBufferCapacity = 2)

    // Resource effect kinds: 1 play/pause, 2 volume, 4 like, 5 cloud
    suspend fun renderEffect(position: Int, effect: PageEffect) {
        // Like and cloud flags are written into the list item before the holder lookup, so a later
        // onBindViewHolder draws the same icons even if this call never finds a view.
        if (effect is ResourceEffect) {
            when (effect.kind) {
                4 -> {
                    getItem(position).isFavoriteSelected = effect.enabled
                }

                5 -> {
                    getItem(position).isCloudSelected = effect.enabled
                }

                else -> {}
            }
        }

        // May suspend across several layout passes; throws if the list is empty.
        val holder = awaitViewHolder(position)

        val videoData = getItem(position)
        val videoMuted = muted

        val playPauseAnimator = holder.playPauseAnimator
        val animatedView = playPauseAnimator.view

        when (effect) {
            is NewPageSettledEffectResult -> {
                // Resets any running pop animation and leaves the icon invisible at zero scale, so
                // the newly settled page starts without it, and then rebinds the whole item.
                playPauseAnimator.animator?.run {
                    cancel()
                }
                animatedView.alpha = 0.0f
                animatedView.scaleX = 0.0f
                animatedView.scaleY = 0.0f
                holder.bind(videoData, videoMuted)
            }

            is ResourceEffect -> {
                val binding = holder.binding
                when (effect.kind) {
                    1 -> {
                        binding.ivPlayPause.setImageResource(effect.resourceId)

                        playPauseAnimator.animator?.run {
                            cancel()
                        }
                        animatedView.alpha = 0.0f
                        animatedView.scaleX = 0.0f
                        animatedView.scaleY = 0.0f

                        // popIn runs for 200 ms (alpha 0 to 1, scale 1 to 2). popOut starts 400 ms
                        // after popIn ends and runs for 200 ms (alpha 1 to 0, scale 2 to 0), so
                        // the effect lasts about 800 ms.
                        val fadeIn =
                            PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f)
                        val fadeOut =
                            PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f)
                        val scaleX1 =
                            PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 2f)
                        val scaleY1 =
                            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 2f)
                        val scaleX2 =
                            PropertyValuesHolder.ofFloat(View.SCALE_X, 2f, 0f)
                        val scaleY2 =
                            PropertyValuesHolder.ofFloat(View.SCALE_Y, 2f, 0f)

                        val popIn = ObjectAnimator.ofPropertyValuesHolder(
                            animatedView,
                            fadeIn,
                            scaleX1,
                            scaleY1
                        )
                        // A tension of 6 carries the scale past 2 before it settles there.
                        popIn.interpolator = OvershootInterpolator(6f)
                        popIn.duration = 200
                        val popOut = ObjectAnimator.ofPropertyValuesHolder(
                            animatedView,
                            fadeOut,
                            scaleX2,
                            scaleY2
                        )
                        popOut.startDelay = 400
                        popOut.duration = 200

                        val animSet = AnimatorSet()
                        animSet.playSequentially(popIn, popOut)

                        animSet.start()

                        // Kept so the next play/pause or settle effect can cancel it midway.
                        playPauseAnimator.animator = animSet
                    }

                    2 -> {
                        binding.volumeIcon.setImageResource(effect.resourceId)
                    }

                    4 -> {
                        binding.heartIcon.setImageResource(effect.resourceId)
                    }

                    5 -> {
                        binding.cloudIcon.setImageResource(effect.resourceId)
                        // The badge shows only for the filled cloud drawable; INVISIBLE keeps its
                        // layout space.
                        binding.cloudBadge.visibility = when(effect.resourceId) {
                            R.drawable.cloudfilled -> View.VISIBLE
                            else -> View.INVISIBLE
                        }
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * Suspend until the [VideoViewHolder] at [position] is
     * bound to the [RecyclerView].
     */
    private suspend fun awaitViewHolder(position: Int): VideoViewHolder {
        check(currentList.isNotEmpty()) { "Tried to get ViewHolder at position $position, but the list was empty" }
        var holder: VideoViewHolder?
        do {
            holder =
                recyclerView?.findViewHolderForAdapterPosition(position) as? VideoViewHolder
            // Stops when a holder is found or the job is no longer active. A cancelled caller with
            // no holder then fails at requireNotNull.
            if (coroutineContext[Job]?.isActive != true || holder != null) {
                break
            }
            // Wait for the next layout pass before looking again
            val laidOut = recyclerView?.let { view ->
                suspendCoroutine<Unit> { continuation ->
                    view.addOnLayoutChangeListener(LayoutChangeListener(continuation))
                }
            }
        } while (laidOut == Unit)
        // suspendCoroutine ignores cancellation, so a cancelled caller stays suspended until the
        // next layout change and then leaves the loop here.
        return requireNotNull(holder)
    }

    suspend fun attachPlayerView(appPlayerView: AppPlayerView, position: Int) {
        // Both true and null skip, so only an explicit false attaches a player.
        if (getItem(position).isEndCard != false) {
            // Nothing is attached unless the item is known not to be the end card
        } else {
            val holder = awaitViewHolder(position)
            val binding = holder.binding
            // A View can have only one parent, and addView throws if it already has one. The
            // player view is therefore taken out of the other item first, and that item gets its
            // preview and loading overlays back.
            if (binding.playerContainer == appPlayerView.playerView.parent) {
                binding.ivPreview.visibility = View.GONE
            } else {
                // Detach the player view from the item it is still shown in
                val parent =
                    findParentWithId(binding.root.id, appPlayerView.playerView)
                // A null result skips the removal, and the view is added directly.
                if (parent != null) {
                    val parentBinding = TiktokItemBinding.bind(parent)
                    parentBinding.playerContainer.removeView(appPlayerView.playerView)
                    parentBinding.ivPreview.visibility =
                        View.VISIBLE
                    parentBinding.loadingView.visibility =
                        View.VISIBLE
                }
                binding.playerContainer.addView(appPlayerView.playerView)
            }
        }
    }

    suspend fun showPlayerFor(position: Int) {
        if (getItem(position).isEndCard != false) {
            // Nothing is shown unless the item is known not to be the end card
        } else {
            val holder = awaitViewHolder(position)
            val binding = holder.binding
            // Hides the overlays that attachPlayerView left visible on other items.
            binding.loadingView.visibility = View.GONE
            binding.ivPreview.visibility = View.GONE
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    /** The page at [position] (public for the fragment's click flow). */
    public override fun getItem(position: Int): VideoData = super.getItem(position)

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, muted)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        val binding = TiktokItemBinding.bind(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.tiktok_item, parent, false)
        )
        // Inflated with attachToRoot false, because RecyclerView adds the item view itself.
        return VideoViewHolder(binding, imageLoader, clicks)
    }

    object DiffCallback : DiffUtil.ItemCallback<VideoData>() {
        override fun areItemsTheSame(
            oldItem: VideoData,
            newItem: VideoData
        ): Boolean {
            // Items with the same id are treated as one page that moved or changed; only contents
            // that differ by VideoData's equals cause a rebind.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: VideoData,
            newItem: VideoData
        ): Boolean {
            return oldItem == newItem
        }
    }
}
