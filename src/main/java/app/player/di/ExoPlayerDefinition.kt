package app.player.di

import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ExoPlayerDefinition {
	val instance = { scope: Scope, _: ParametersHolder ->
		val context = scope.androidApplication()
		// The bandwidth meter starts from the per-country initial bitrate estimates (the network
		// country, else the default locale's country) and resets on network type changes.
		SimpleExoPlayer.Builder(context)
			.setBandwidthMeter(DefaultBandwidthMeter.Builder(context).build())
			.setTrackSelector(DefaultTrackSelector(context, AdaptiveTrackSelection.Factory()))
			.build()
	}
}
