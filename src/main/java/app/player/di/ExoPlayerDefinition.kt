package app.player.di

import android.telephony.TelephonyManager
import android.text.TextUtils
import androidx.lifecycle.y0_2
import com.google.android.exoplayer2.n3_2
import com.google.android.exoplayer2.q_2
import com.google.android.exoplayer2.s_2
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import t9.r_2
import java.util.Locale

object ExoPlayerDefinition {
	val instance = { scope: Scope, _: ParametersHolder ->
		val context = scope.androidApplication()
		val builder = q_2.b_2(context)
		.also {
			val applicationContext = context.applicationContext
			val telephonyManager = context.getSystemService("phone") as TelephonyManager?
			var networkCountryIso = telephonyManager?.networkCountryIso
			// With no telephony service or an empty network country, the default locale's country
			// is used instead.
			if (telephonyManager == null || TextUtils.isEmpty(networkCountryIso)) {
				networkCountryIso = Locale.getDefault().country
			}
			val country = r_2.j(y0_2.y(networkCountryIso))
			val bandwidthMeter = r_2(
				applicationContext,
				// initial bitrate estimates keyed by network type
				HashMap<Int, Long>(8).apply {
					put(0, 1_000_000L)
					put(2, r_2.n[country[0]])
					put(3, r_2.o[country[1]])
					put(4, r_2.p[country[2]])
					put(5, r_2.q[country[3]])
					put(10, r_2.r[country[4]])
					put(9, r_2.s[country[5]])
					// Key 7 reuses the same table and country index as key 2.
					put(7, r_2.n[country[0]])
				},
				2000,
				u9.c_2.a,
				true,
			)

			// Each configuration step checks that t is still unset before it assigns to the
			// builder.
			u9.a_2.e(!it.t)
			it.g = s_2(bandwidthMeter)
		}.also {
			val simpleCache = r9.l_2(
				context,
				r9.a_2.b_2(),
			)

			u9.a_2.e(!it.t)
			it.e = com.google.android.exoplayer2.r_2(simpleCache)
		}
		u9.a_2.e(!builder.t)
		builder.t = true
		n3_2(builder)
	}
}
