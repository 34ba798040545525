/*
 * Shows and animates the playback controls over a video player, reacting to player callbacks and
 * user input. Player events update the time labels, the seek bar, caption availability and an
 * ad-break countdown, while clicks either act on the player directly or are forwarded to the
 * PlayerOverlay listener. Showing and hiding goes through animateControls, which runs fade and
 * translate animations, and a Main-thread coroutine hides the controls after five seconds unless
 * scheduleControlRemoving restarts it. Touch, click and tab listeners are only attached in
 * onPlayerReady. setAdBreaks must supply the break list before onPositionUpdate can show ad UI.
 */
package com.bravolor.mobile.ui.custom

import analytics.PlayerAnalyticsModel.PlayerControlType
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.RequestManager
import com.bravolor.mobile.ui.cards.views.BaseCardView
import com.bravolor.player.utils.thumbnail.ThumbnailData
import com.bravolor.sensical.data.alsazo.authorize.orZero
import com.bravolor.sensical.domain.media.models.MediaEntity
import com.bravolor.sensical.domain.media.models.VideoEntity
import com.bravolor.utils.ViewTranslationListener
import com.google.android.material.tabs.TabLayout
import app.databinding2.ControlPanelBinding
import device.isTrue
import device.orFalse
import app.epg.VMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.scope.KoinComponent
import org.koin.core.component.inject
import playback.PlayerStateListener
import playback.VideoPlayer
import streaming.StreamItem
import app.time.TimeFormatter
import tv.sensical.android.R

/**
 * One instance acts as player listener, click listener and card listener at once; KoinComponent
 * lets the private requestManager be resolved with inject().
 */
class PlayerControlsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr),
    View.OnClickListener,
    PlayerStateListener,
    BaseCardView.OnCardClickListener, KoinComponent {

    /**
     * Cached from the player in onPlayerReady; buildOverlayAnimation uses it to pick the live set
     * of top views.
     */
    private var isLive = false
    /**
     * True while playback sits inside the current ad break; it blocks the ±10 s seeks and keeps
     * the top overlay from being revealed.
     */
    internal var isInAdBreak = false
    private var hasAdBreaks = false
    /**
     * Total number of breaks passed to setAdBreaks; compared with the remaining list size to
     * number the current ad.
     */
    private var adBreakCount: Int = 0
    /**
     * Seconds shown in the ad countdown; -1 means the current break's countdown has not started.
     */
    private var adCountdown: Long = 0L
    /**
     * Last whole second handled by the ad logic, so repeated updates within one second are
     * skipped.
     */
    private var lastSecond = 0L
    private var isSeriesLayout = false

    /**
     * Kept so that a new show or hide cancels an animation still running.
     */
    private var currentAnimator: AnimatorSet? = null

    var player: VideoPlayer? = null

    var controlsListener: PlayerOverlay? = null

    private var controlsEnabled = false

    private val requestManager: RequestManager by inject()

    /**
     * Runs on the Main dispatcher so the hide job can touch views; SupervisorJob keeps one child's
     * failure from cancelling the scope.
     */
    private val coroutineScope =
        CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this view during
     * construction, before the init block uses them.
     */
    internal val binding: ControlPanelBinding =
        DataBindingUtil.inflate(
            (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater),
            R.layout.view_player_controls,
            this,
            true
        )
    internal val thumbnailLoader: ThumbnailData = ThumbnailData()

    internal var isPhone: Boolean =
        !resources.getBoolean(R.bool.isTablet)

    /**
     * When true, the next animateControls runs only part of the animation: on show, the centre and
     * bottom controls; on hide, only the top overlay. onMediaItemChanged sets it after revealing
     * the top overlay by itself.
     */
    private var pendingAnimationReset: Boolean = true
    /**
     * Remaining breaks in play order; the first is the current one and is removed once the
     * position passes its adEnd.
     */
    private var adBreaks: MutableList<VMap.AdBreak> = mutableListOf()
    private var hideJob: Job? = null

    /**
     * Assigned in init from the thumbnail's params; the cast throws if those params are not
     * MarginLayoutParams.
     */
    internal val layoutMarginParams: ViewGroup.MarginLayoutParams

    private var controlsVisible = false

    /** Whether the controls are shown (read by PlayerControlsMoveListener). */
    internal val isControlsVisible: Boolean get() = controlsVisible
    internal var isSeeking = false

    private var captionsEnabled = false
    /**
     * Pushing the item into the binding and invalidating forces every bound expression to
     * re-evaluate.
     */
    var mediaItem: StreamItem? = null
        set(value) {
            field = value
            binding.setViewModel(value)
            binding.invalidateAll()
        }
    private var initialized = false
    internal var cardClickPending: Boolean = false
    internal var fullscreenPending: Boolean = false
    internal var isPortrait: Boolean = false

    /**
     * Controls start hidden. The caption button stays disabled until onPlayerReady knows whether
     * subtitles exist, and motion interaction is off while hidden.
     */
    init {
        lastSecond = -1

        controlsEnabled = true
        setControlsVisibility(controlsVisible)

        val toolbar = binding.switchRow
        toolbar.seekBar.setOnSeekBarChangeListener(ScrubSeekBarListener(this))
        toolbar.seekBar.setOnTouchListener(ConsumingTouchListener(this))
        binding.btnCC.isEnabled = false
        layoutMarginParams = toolbar.thumbnail.layoutParams as ViewGroup.MarginLayoutParams

        binding.layoutMotion.setInteractionEnabled(controlsVisible)
    }

    /**
     * Live streams ask the player for captions, while other streams check the current item's
     * subtitle list. Reapplying captionsEnabled without animation makes the button and the
     * player's subtitle language match the stored flag. The first tab is bolded and the auto-hide
     * timer starts.
     */
    override fun onPlayerReady() {
        initialized = true
        val state = if (isLiveStream()) {
            (player?.hasCaptions()).orFalse()
        } else {
            player?.currentItem()?.subtitles?.isNotEmpty().isTrue()
        }

        binding.btnCC.isEnabled = state
        isLive = isLiveStream()
        binding.setExpanded(isLive)
        setCaptionsEnabled(captionsEnabled, false)

        binding.setClickListener(this)
        binding.layoutMotion.setOnTouchListener(PlayerControlsTouchListener(this))
        binding.layoutMotion.setTransitionListener(ControlsTransitionListener(this))

        binding.playerTabs.recyclerView.addOnScrollListener(ControlsScrollListener(this))
        binding.playerTabs.recyclerView.setOnTouchListener(PlayerControlsMoveListener(this))
        binding.playerTabs.tabLayout.setOnTouchListener(ControlsTouchListener(this))
        binding.playerTabs.tabLayout.addOnTabSelectedListener(ControlsTabListener(this))

        val nonSelected = binding.playerTabs.tabLayout.getTabAt(0)?.view
        nonSelected?.let { setTabBold(it, true) }
        scheduleControlRemoving()
    }

    override fun onPlaybackEnded() {
        controlsListener?.setMedia("", false, false)
    }

    /**
     * For on-demand streams it writes position and duration; for live streams the duration label
     * shows the live string and the position label is left as it was.
     */
    override fun onTimeChanged(position: Long, duration: Long) {
        if (!isLiveStream()) {
            binding.switchRow.valueText.text = TimeFormatter.formatDuration(position)
            binding.switchRow.titleText.text = TimeFormatter.formatDuration(duration)
        } else {
            binding.switchRow.titleText.text = context.getString(R.string.live)
        }
    }

    /**
     * Integer division gives whole seconds, e.g. 65 900 ms → 65. Ad UI starts only once that
     * second reaches the first remaining break's adStart.
     */
    override fun onPositionUpdate() {
        val timeSeconds = (player?.currentPosition()).orZero() / 1000

        if (hasAdBreaks && adBreaks.isNotEmpty() && timeSeconds >= adBreaks.first().adStart) {

            // Only update ad UI on a per-second basis
            if (timeSeconds == lastSecond) {
                return
            }
            lastSecond = timeSeconds

            // Hide all default UI
            with(binding) {
                tvTitle.visibility = View.GONE
                viewTopShadow.visibility = View.GONE
                ivLive.visibility = View.GONE
                tvLive.visibility = View.GONE
                tvSubtitle.visibility = View.GONE
                btnBack.visibility = View.GONE
                tvShowTime.visibility = View.GONE
                btnCC.visibility = View.GONE
                btnSeeAllEpisodes.visibility = View.GONE
                btnLike.visibility = View.GONE
                btnBlock.visibility = View.GONE
                setVisibleState(true)
            }

            // Update UI with ad break content
            val adCountString = resources.getString(R.string.ad_count,
                (adBreakCount - adBreaks.size + 1).toString(), adBreakCount.toString())

            with(binding) {
                textOne.text = adCountString

                // Handle countdown to end of current ad
                if (timeSeconds >= adBreaks.first().adEnd) {

                    // Reset the adCountdown value
                    adCountdown = -1L

                    // Remove the first ad
                    adBreaks.removeFirst()

                    // Check if there are anymore active ads
                    if (adBreaks.isNotEmpty()) {

                        // Move to next ad in list
                        adCountdown = adBreaks.first().durationSeconds
                        // Shows duration − 1 and stores duration − 2, so the following second
                        // shows one less. For a 15 s break the screen shows 14, then 13.
                        adCountdown -= 1
                        textTwo.text = adCountdown.toString()
                        adCountdown -= 1
                    } else {
                        // No ads left so finished
                        setVisibleState(false)
                        textOne.text = ""
                        textTwo.text = ""
                        hasAdBreaks = false
                        isInAdBreak = false
                        adBreakCount = 0
                    }
                } else {
                    // A negative value marks a break whose countdown has not started yet.
                    if (adCountdown < 0L) {
                        // Same start as above: a 15 s break shows 14 first. The countdown then
                        // stops at 0 and never goes negative here.
                        adCountdown = adBreaks.first().durationSeconds
                        adCountdown -= 1
                    }
                    textTwo.text = adCountdown.toString()
                    if (adCountdown > 0L) adCountdown -= 1

                    isInAdBreak = timeSeconds in adBreaks.first().adStart..adBreaks.first().adEnd
                }
            }
        } else {
            // Covers no configured breaks and positions before the first break; ad overlay hidden
            // and seeking allowed again.
            binding.setVisibleState(false)
            isInAdBreak = false
        }
    }

    /**
     * The top overlay is revealed on its own only if it is currently faded out (shadow alpha 0)
     * and no ad is playing. The reset flag makes the next hide fade just that overlay.
     */
    override fun onMediaItemChanged() {
        mediaItem = player?.currentItem()
        binding.setViewModel(mediaItem)
        val animation = buildOverlayAnimation(true)

        val overlayRevealSet = AnimatorSet()
        if (binding.viewTopShadow.alpha == 0f && !isInAdBreak) {
            overlayRevealSet.play(animation)
            pendingAnimationReset = true
            overlayRevealSet.duration =
                resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
            overlayRevealSet.interpolator = AccelerateDecelerateInterpolator()
            overlayRevealSet.start()
        }
    }

    /**
     * While the controls are hidden, a card tap only shows them. For a video on a tablet, or in
     * portrait with no pending card click, the motion layout is reset to its start and the media
     * is requested. cardClickPending is cleared after every video click, and non-video entities
     * are ignored.
     */
    override fun onCardClick(entity: MediaEntity?) {
        if (controlsVisible) {
            when (entity) {
                is VideoEntity -> {
                    if (!(cardClickPending || !isPortrait) || resources.getBoolean(R.bool.isTablet)) {
                        binding.layoutMotion.progress = 0f
                        controlsListener?.setMedia(entity.id, true, entity.isPodcast())
                    }
                    cardClickPending = false
                }
            }
        } else {
            showControls(!controlsVisible, true)
        }
    }

    /**
     * Clicks do nothing while setFullScreen(false) has disabled the controls; every other click
     * restarts the auto-hide timer at the end.
     */
    override fun onClick(view: View?) {

        if (!controlsEnabled) {
            return
        }

        when (view?.id) {

            binding.vOverlayPlayer.id, binding.layoutMotion.id -> {
                if (!isPhone && (resources.getBoolean(R.bool.isTablet) || !controlsVisible)) {
                    showControls(!controlsVisible, true)
                } else if (isPhone) {
                    showControls(!controlsVisible, true)
                }
            }

            // Reports SeekStart here; seekBy then reports SeekEnd after seeking back 10 s, clamped
            // at 0.
            binding.ibBackward.id -> {
                if (!isInAdBreak) {
                    controlsListener?.setState(PlayerControlType.SeekStart)
                    seekBy(-10000)
                }
            }

            binding.ibForward.id -> {
                if (!isInAdBreak) {
                    controlsListener?.setState(PlayerControlType.SeekStart)
                    seekBy(10000)
                }
            }

            // The reported state uses the state before toggling (Pause if it was playing), and the
            // binding then refreshes with the new state.
            binding.ibPlayPause.id -> {
                player?.let {
                    controlsListener?.setState(if (it.isPlaying()) PlayerControlType.Pause else PlayerControlType.Resume)
                    it.setPlaying(!it.isPlaying())
                    onPlayStateChanged(it.isPlaying())
                }
            }

            binding.btnBack.id -> controlsListener?.play()

            binding.btnLike.id -> controlsListener?.hide()

            binding.btnSeeAllEpisodes.id -> controlsListener?.reset()

            binding.btnCC.id -> {
                setCaptionsEnabled(!captionsEnabled, true)
                scheduleControlRemoving()
            }

            binding.btnBlock.id -> controlsListener?.pause()
        }
        scheduleControlRemoving()
    }

    /**
     * Copies the list so that removing played breaks leaves the caller's list untouched. An empty
     * list leaves hasAdBreaks false, so no ad UI appears.
     */
    fun setAdBreaks(adBreaks: List<VMap.AdBreak>) {
        this.hasAdBreaks = adBreaks.isNotEmpty()
        this.adBreaks = adBreaks.toMutableList()
        this.adBreakCount = adBreaks.size
        this.adCountdown = -1L
    }

    /**
     * Bounds the time to 0..duration, e.g. position 5 000 with offset −10 000 gives 0. If the
     * player or its duration is null, only the lower bound applies.
     */
    internal fun clampTime(time: Long): Long =
        time.coerceIn(0, player?.duration())

    /** clampTime for a seek bar progress value (an Int in ms). */
    internal fun clampTime(time: Int): Long = clampTime(time.toLong())

    /**
     * After 5 000 ms it hides the controls if they are visible, or if the top overlay was revealed
     * alone and is still pending a reset.
     */
    internal fun scheduleControlRemoving() {
        hideJob?.cancel()
        hideJob = coroutineScope.launch {
            delay(5000L)
            if (controlsVisible || pendingAnimationReset) {
                animateControls(false)
            }
        }
    }

    /**
     * Showing the controls first keeps them on screen while the seek happens and restarts their
     * timer.
     */
    private fun seekBy(offset: Long) {
        showControls(true, true)
        val time = player?.currentPosition() ?: 0L

        player?.seekTo(clampTime(time + offset))
        controlsListener?.setState(PlayerControlType.SeekEnd)
    }

    /**
     * controlsVisible is updated first, so callers see the new state at once. When showing during
     * an ad, the top overlay is built as a hide so it stays hidden. Bottom views slide a quarter
     * of the seek bar height. Motion interaction is enabled only when shown, not live, and on a
     * phone.
     */
    private fun animateControls(value: Boolean) {
        controlsVisible = value
        val animation = buildOverlayAnimation(if (value && isInAdBreak) false else value)
        val textAnimSet = animateViews(
            arrayOf(
                binding.switchRow.seekBar,
                binding.switchRow.valueText,
                binding.switchRow.titleText,
                binding.playerTabs.recyclerView,
                binding.playerTabs.divider,
                binding.playerTabs.tabLayout
            ), binding.switchRow.seekBar.height / 4f, value
        )
        val overlayViews = arrayOf<View>(
            binding.vOverlayPlayer,
            binding.ibPlayPause,
            binding.ibForward,
            binding.ibBackward
        )
        val setAnimation = AnimatorSet()
        setAnimation.addListener(if (value) ShowViewsAnimatorListener(*overlayViews) else HideViewsAnimatorListener(*overlayViews))
        setAnimation.play(
            fadeAnimator(
                if (value) 0f else 1f,
                if (value) 1f else 0f,
                *overlayViews
            )
        )

        binding.layoutMotion.setInteractionEnabled(value && !isLiveStream() && !resources.getBoolean(R.bool.isTablet))

        val animationMuscle = AnimatorSet()
        currentAnimator?.cancel()

        currentAnimator = animationMuscle.apply {
            when {
                value && pendingAnimationReset -> playTogether(setAnimation, textAnimSet)
                !value && pendingAnimationReset -> play(animation)
                else -> playTogether(animation, setAnimation, textAnimSet)
            }
            pendingAnimationReset = false
            duration = resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
            interpolator = AccelerateDecelerateInterpolator()
            start()
        }
    }

    /**
     * A positive speed plays the button animation forward and a negative one in reverse; the ×10
     * speed for the unanimated case makes it jump almost at once. Live streams request "eng",
     * others the item's first subtitle language, and disabling passes an empty value.
     */
    private fun setCaptionsEnabled(enabled: Boolean, animated: Boolean) {
        captionsEnabled = enabled
        val captionButton = binding.btnCC
        captionButton.speed = if (animated) {
            if (enabled) 2.0f else -2.0f
        } else {
            if (enabled) 20.0f else -20.0f
        }
        captionButton.playAnimation()
        captionButton.isSelected = enabled
        player?.setSubtitleLanguage(
            if (enabled) {
                if (isLiveStream()) {
                    "eng"
                } else {
                    mediaItem?.subtitles?.firstOrNull()?.language ?: ""
                }
            } else {""}
        )
    }

    /**
     * The state change is computed before anything is modified, so the animation runs only when
     * visibility actually changes. Animated shows restart the timer; anything else cancels it, so
     * non-animated shows stay until the next interaction.
     */
    internal fun showControls(show: Boolean, animate: Boolean) {
        val pendingControlState = controlsVisible != show

        if (!controlsVisible) setControlsVisibility(true)
        if (pendingControlState) animateControls(show)
        if (show && animate) {
            scheduleControlRemoving()
        } else
            hideJob?.cancel()
    }

    /**
     * Picks the top views for the live, series or default layout; live and series also hide the
     * like button directly. The views slide upward by a quarter of the shadow height.
     */
    fun buildOverlayAnimation(value: Boolean): AnimatorSet {
        val views = when {
            isLive -> {
                binding.btnLike.visibility = View.GONE
                arrayOf(
                    binding.tvTitle,
                    binding.viewTopShadow,
                    binding.ivLive,
                    binding.tvLive,
                    binding.tvSubtitle,
                    binding.btnBack,
                    binding.tvShowTime,
                    binding.btnCC
                )
            }
            isSeriesLayout -> {
                binding.btnLike.visibility = View.GONE
                arrayOf(
                    binding.tvTitle,
                    binding.viewTopShadow,
                    binding.btnCC,
                    binding.btnBack,
                    binding.btnSeeAllEpisodes,
                    binding.tvSubtitle
                )
            }
            else -> arrayOf(
                binding.tvTitle,
                binding.viewTopShadow,
                binding.btnCC,
                binding.btnBack,
                binding.btnSeeAllEpisodes,
                binding.tvSubtitle,
                binding.btnLike,
                binding.btnBlock
            )
        }

        return animateViews(views, -binding.viewTopShadow.height / 4f, value)
    }

    /**
     * Does nothing while the controls are disabled.
     */
    private fun setControlsVisibility(value: Boolean) {
        if (controlsEnabled) binding.setSelected(value)
    }

    /**
     * Derives the new typeface from each TextView's current one, so the family is kept and only
     * the weight changes.
     */
    fun setTabBold(tab: TabLayout.TabView, boldSelected: Boolean) {
        tab.children.forEach { view ->
            if (view is TextView) {
                view.typeface = Typeface.create(
                    view.typeface,
                    if (boldSelected) Typeface.BOLD else Typeface.NORMAL
                )
            }
        }
    }

    /**
     * Skipped while the user drags, so player updates don't fight the thumb. Max is reset to the
     * duration on every call, and live streams pin progress to the end.
     */
    override fun onProgressChanged(progress: Int) {
        if (isSeeking) return
        val seekBar = binding.switchRow.seekBar
        seekBar.max = (player?.duration() ?: 0).toInt()
        seekBar.progress = if (isLiveStream()) seekBar.max else progress
    }

    override fun onPlayStateChanged(isPlaying: Boolean) {
        binding.apply {
            setActive(isPlaying)
            executePendingBindings()
        }
    }

    override fun onPlayerReleased() {}

    /**
     * Reports false when no player is attached.
     */
    fun isLiveStream() =
        player?.isLive().orFalse()


    /**
     * Also enables or disables click handling; the selected state is applied only after
     * onPlayerReady.
     */
    fun setFullScreen(fullscreen: Boolean) {
        controlsEnabled = fullscreen
        if (initialized) {
            binding.setSelected(fullscreen)
        }
        binding.setFocused(fullscreen)
    }

    fun setPodcast(podcast: Boolean) {
        binding.apply {
            setChecked(podcast)
            invalidateAll()
        }
    }

    /**
     * Loads the VTT thumbnail track on the IO dispatcher; a null file is ignored.
     */
    fun setThumbnailTrack(file: String?) {
        file?.let {
            GlobalScope.launch(Dispatchers.IO) {
                thumbnailLoader.getVtt(file)
            }
        }
    }

    companion object {
        /** The Glide RequestManager the controls load scrub thumbnails with. */
        internal fun requestManagerOf(controls: PlayerControlsView): RequestManager =
            controls.requestManager

        /**
         * One ValueAnimator drives translation through ViewTranslationListener while a fade runs
         * in parallel; e.g. a reveal with range 20 moves 20→0 while alpha goes 0→1. Views become
         * visible when a reveal starts and are hidden when a hide ends. Durations come from the
         * enclosing set, which overrides its children's.
         */
        private fun animateViews(
            views: Array<View>,
            translationRange: Float,
            reveal: Boolean
        ): AnimatorSet {

            val animatorSet = AnimatorSet()
            val animatorList = arrayOf(
                ValueAnimator.ofFloat(
                    if (reveal) translationRange else 0f,
                    if (reveal) 0f else translationRange
                ).apply {
                    addUpdateListener(ViewTranslationListener(views))
                },
                fadeAnimator(
                    if (reveal) 0f else 1f,
                    if (reveal) 1f else 0f,
                    *views
                )
            )

            animatorSet.apply {
                addListener(if (reveal) ShowViewsOnStartListener(views) else HideViewsOnEndListener(views))
                playTogether(*animatorList)
            }

            return animatorSet
        }
    }
}
