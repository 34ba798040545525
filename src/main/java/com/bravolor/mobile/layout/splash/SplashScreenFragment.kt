/*
 * Splash screen that plays a sound with the Lottie animation and routes the user once state is
 * known. `initNavController` creates the `MediaPlayer` and hooks `SplashAnimatorListener` to the
 * right animation. `observeViewModel` builds three mediators: login plus benefits state drives
 * navigation, geo-blocking drives the blocked dialog, and app-version state drives the update
 * dialog. Resume and pause start and stop the sound and animation together, and view destruction
 * releases the player.
 */
package com.bravolor.mobile.layout.splash

import android.media.MediaPlayer
import android.os.Bundle
import androidx.lifecycle.MediatorLiveData
import annotations.FragmentLayout as ScreenLayout
import com.bravolor.mobile.base.viewmodel.BaseViewModelFragment
import app.config.AppConfig
import app.databinding2.LottieBinding
import tv.sensical.android.R
import com.bravolor.mobile.layout.splash.ReadyObserver as BenefitsActiveObserver
import com.bravolor.mobile.layout.splash.ForwardingObserver as GeoBlockStateObserver

@ScreenLayout(R.layout.fragment_splash_screen)
class SplashScreenFragment : BaseViewModelFragment<LottieBinding, SplashScreenViewModel>(
    SplashScreenViewModel::class
) {

    /**
     * Created in `initNavController` and reset to null by `releaseMediaPlayer`.
     */
    var mediaPlayer: MediaPlayer? = null

    /**
     * Stop comes before release, and the field is nulled so later `start`, `pause` or release
     * calls become no-ops.
     */
    fun releaseMediaPlayer() {
        mediaPlayer?.let {
            with(it) {
                stop()
                release()
            }
        }
        mediaPlayer = null
    }

    override fun isTrackScreen(): Boolean = false

    override fun initNavController(savedInstanceState: Bundle?) {
        super.initNavController(savedInstanceState)
        // `MediaPlayer.create` returns null if the resource cannot be prepared; the `?.` calls
        // elsewhere then skip the sound.
        mediaPlayer = MediaPlayer.create(context, R.raw.audio_sensical_splash)
        with(binding as LottieBinding) {
            rightAnimation.addAnimatorListener(SplashAnimatorListener(this@SplashScreenFragment))
        }
    }

    override fun observeViewModel(viewModel: SplashScreenViewModel) = with(viewModel) {
        // Combines `loggedIn` and `benefitsActive` into one pair stream. It is tied to the view
        // lifecycle, so it stops with the view.
        with(MediatorLiveData<Pair<Boolean, Boolean?>>()) {
            addSource(loggedIn, SplashStateObserver(this, viewModel))
            addSource(benefitsActive, BenefitsActiveObserver(this, viewModel))
            observe(viewLifecycleOwner, SplashNavigationObserver(this@SplashScreenFragment))
        }

        with(MediatorLiveData<AppConfig.GeoBlocking>()) {
            addSource(geoBlockState, GeoBlockStateObserver(this, viewModel))
            // Observed with the fragment's own lifecycle, not the view lifecycle, unlike the
            // navigation mediator above.
            observe(this@SplashScreenFragment, FullscreenDialogObserver(this@SplashScreenFragment))
        }

        with(MediatorLiveData<AppConfig.AppVersionBlocking.AppVersionInfo>()) {
            addSource(appVersionState, AppVersionStateObserver(this, viewModel))
            observe(this@SplashScreenFragment, ActionDialogObserver(this@SplashScreenFragment))
        }
    }

    override fun onResume() {
        super.onResume()
        // Resume restarts sound and animation together, and `onPause` pauses both, so they stay in
        // step.
        mediaPlayer?.start()
        with((binding as LottieBinding).rightAnimation) {
            resumeAnimation()
        }
    }

    override fun onPause() {
        super.onPause()
        mediaPlayer?.pause()
        with((binding as LottieBinding).rightAnimation) {
            pauseAnimation()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the sound whenever the view is destroyed, even if the animation never ended or
        // was cancelled.
        releaseMediaPlayer()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
