package app.player.di

import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.MediaItem as v1
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object HlsMediaSourceDefinition {

	/**
	 * A MediaItem must be passed as the first parameter, or destructuring fails. Each call
	 * creates a new data source provider.
	 */
	val instance = { scope: Scope, v: ParametersHolder ->
		val (mediaItem: v1) = v
		val application = scope.androidApplication()
		val dataSource = HttpDataSourceProvider(application)
		HlsMediaSource.Factory(dataSource).createMediaSource(mediaItem)
	}
}
