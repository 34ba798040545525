/*
 * Holds the views of one page and draws a VideoData into them. The init block wires five click
 * listeners that each receive this holder; the two listeners shown emit into clickEvents with
 * bindingAdapterPosition. bind switches between an end-card look and a video look. The adapter
 * later changes the preview, loading and icon views directly through binding and
 * playPauseAnimator.
 */
package com.bravolor.tiktok.layout

import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import app.ui.clicks.KeypadBackspaceClickListener
import app.ui.clicks.SwitchClickListener
import coil.ImageLoader
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import coil.transition.CrossfadeTransition
import com.bravolor.common.ui.dialog.DialogActionClickListener
import databinding.TiktokItemBinding
import kotlinx.coroutines.flow.MutableSharedFlow
import player.LayoutEvent
import player.VideoData
import tv.sensical.android.R

class VideoViewHolder(
    val binding: TiktokItemBinding,
    private val imageLoader: ImageLoader,
    val clickEvents: MutableSharedFlow<LayoutEvent>
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Created once per holder, so an animation started by the adapter survives rebinds until the
     * adapter cancels it.
     */
    val playPauseAnimator = ImageViewAnimator(binding.ivPlayPause)

    init {
        binding.playerContainer.setOnClickListener(SwitchClickListener(2, this))
        binding.volumeIcon.setOnClickListener(VolumeClickListener(this))
        binding.backspaceButton.setOnClickListener(KeypadBackspaceClickListener(1, this))
        binding.heartIcon.setOnClickListener(LikeClickListener(this))
        binding.cloudIcon.setOnClickListener(DialogActionClickListener(1, this))
    }

    fun bind(item: VideoData, muted: Boolean) {
        // Only true selects the end card; null takes the video branch, unlike the adapter, which
        // skips null items.
        if (item.isEndCard == true) {

            binding.ivPreview.apply {
                imageLoader.enqueue(
                    ImageRequest.Builder(context)
                        .data(R.drawable.endscreen)
                        .target(this)
                        .build()
                )
            }

            binding.playerContainer.visibility = View.GONE
            binding.ivPlayPause.visibility = View.GONE
            binding.backspaceButton.visibility =
                View.GONE
            binding.heartIcon.visibility = View.GONE
            binding.cloudIcon.visibility = View.GONE
            binding.volumeIcon.visibility =
                View.GONE

            binding.controlsView.visibility = View.GONE
            binding.muteButton.visibility = View.GONE
            // Views not touched here, such as ivImgix and blurbText, keep whatever an earlier
            // binding of this recycled holder left.
            binding.loadingView.visibility = View.GONE
        } else {
            // loadingView and ivPreview visibility are not reset here; attachPlayerView and
            // showPlayerFor control them.
            binding.playerContainer.visibility = View.VISIBLE
            binding.ivPlayPause.visibility = View.VISIBLE
            binding.backspaceButton.visibility = View.VISIBLE
            binding.heartIcon.visibility = View.VISIBLE
            binding.cloudIcon.visibility = View.VISIBLE
            binding.volumeIcon.visibility = View.VISIBLE
            binding.controlsView.visibility = View.VISIBLE
            binding.muteButton.visibility = View.VISIBLE

            binding.volumeIcon.setImageResource(if (muted) R.drawable.mute else R.drawable.volume)

            binding.ivPreview.apply {
                imageLoader.enqueue(
                    ImageRequest.Builder(context)
                        .data(item.previewImageUri)
                        .target(this)
                        .build()
                )
            }

            binding.ivImgix.apply {
                imageLoader.enqueue(
                    ImageRequest.Builder(context)
                        .data(item.imgixUrl)
                        .transition(CrossfadeTransition(100))
                        .transformations(CircleCropTransformation())
                        .target(this)
                        .build()
                )
            }

            // A false or null flag draws the outline icon; the cloud icon below follows the same
            // rule.
            binding.heartIcon.setImageResource(
                when (item.isFavoriteSelected) {
                    true -> R.drawable.hearts
                    else -> R.drawable.outlineheart
                }
            )
            when (item.isCloudSelected) {
                true -> {
                    binding.cloudIcon.setImageResource(R.drawable.cloudfilled)
                    binding.cloudBadge.visibility = View.VISIBLE
                }

                else -> {
                    binding.cloudIcon.setImageResource(R.drawable.cloudoutlined)
                    binding.cloudBadge.visibility = View.INVISIBLE
                }
            }

            binding.blurbText.text = item.ttBlurb

            // Resize aspect ratio constraints for this media item, to ensure that the size of each element is
            // set correctly, especially video cover image.
            val constraintSet = ConstraintSet()
            val parentLayout = binding.root
            constraintSet.clone(parentLayout)
            val ratio = item.aspectRatio?.let { aspectRatio ->
                "${aspectRatio}:1"
            }
            constraintSet.getConstraint(binding.playerContainer.id).layout.dimensionRatio = ratio
            constraintSet.getConstraint(binding.ivPreview.id).layout.dimensionRatio = ratio
            constraintSet.applyTo(parentLayout)
        }
    }

    companion object {
        /**
         * Makes VIEW_TYPE a plain static field for Java callers.
         */
        @JvmField
        val VIEW_TYPE = 0
    }
}
