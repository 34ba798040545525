/*
 * Supplies the HTTP data source for HLS loading, with 8000 ms connect and read timeouts. The user
 * agent carries the app's version name and the Android release. Each call looks the version up
 * again and ignores the data type.
 */
package app.player.di

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.google.android.exoplayer2.source.hls.HlsDataSourceFactory as h_2
import com.google.android.exoplayer2.upstream.DataSource as k_2
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource as t_2

class HttpDataSourceProvider(application: Application) : h_2 {
	private val context: Context = application

	override fun createDataSource(dataType: Int): k_2 {
		var versionName: String? = "?"
		try {
			// A null versionName is possible, and the template then writes "null".
			versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
		} catch (e: PackageManager.NameNotFoundException) {
			// the version stays "?" when the package can't be found
		}
		val userAgent = "ExampleApp/$versionName (Linux;Android ${Build.VERSION.RELEASE}) ExoPlayerLib/2.19.1"
		return t_2(userAgent, 8000, 8000)
	}
}
