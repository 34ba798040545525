package app.di5

import android.content.Context
import com.google.android.gms.internal.pal.ua_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import m8.PathUtils

/**
 * Produces an ad nonce for a content URL. Callers get an empty string when no nonce is produced
 * and never an exception from the nonce task.
 */
class AdsRequestHelper(context: Context) {

    val adLoader: f7.b_2

    /**
     * The loader is built once per helper, with third-party cookies off and storage allowed.
     */
    init {
        val enableCookies: Boolean? = false
        if (enableCookies == null) {
            throw NullPointerException("Null enableCookiesFor3pServerSideAdInsertion")
        }
        val allowStorage: Boolean? = true
        if (allowStorage == null) {
            throw NullPointerException("Null allowStorage")
        }
        adLoader = f7.b_2(context, f7.h_2(enableCookies, allowStorage))
    }

    /**
     * Suspends until a listener resumes the continuation. Treat an empty result as "no nonce".
     */
    suspend fun buildAdUrl(
        contentUrl: String
    ): String {
        return suspendCoroutine { continuation ->
            val iconsSupported: Boolean? = false
            if (iconsSupported == null) {
                throw NullPointerException("Null iconsSupported")
            }
            val adWillPlayMuted: Boolean? = true
            // Autoplay mirrors the muted flag, so both are true.
            val adWillAutoPlay = adWillPlayMuted
            val nonceRequest = f7.k_2(
                null,
                iconsSupported,
                null,
                null,
                null,
                adWillPlayMuted,
                adWillAutoPlay,
                "https://streaming.example/",
                "",
                "",
                "",
                "ExoPlayer",
                "2.12.1",
                contentUrl
            )
            val nonceLoader: f7.b_2? = adLoader
            val nonceTask: bb.x_2<*>?
            if (nonceLoader != null) {
                // Request parameters derived from the nonce request
                val urlParams = ua_2<String, String>()
                val descriptionUrl = nonceRequest.h
                // A value over its length limit is dropped with its key, not truncated.
                if (descriptionUrl.length <= 500) {
                    urlParams.a(f7.f_2.DESCRIPTION_URL.j(), f7.b_2.a(descriptionUrl))
                }
                val ppid = nonceRequest.n
                if (ppid.length <= 200) {
                    urlParams.a(f7.f_2.PPID.j(), f7.b_2.a(ppid))
                }
                val omidVersion = nonceRequest.k
                // The OMID version and API frameworks are added together, and only for a version
                // of 1 to 200 characters.
                if (omidVersion.length > 0 && omidVersion.length <= 200) {
                    urlParams.a(f7.f_2.OMID_VERSION.j(), f7.b_2.a(omidVersion))
                    urlParams.a(f7.f_2.API_FRAMEWORKS.j(), "7")
                }
                val playerType = nonceRequest.l
                if (playerType.length <= 200) {
                    urlParams.a(f7.f_2.PLAYER_TYPE.j(), f7.b_2.a(playerType))
                }
                val playerVersion = nonceRequest.m
                if (playerVersion.length <= 200) {
                    urlParams.a(f7.f_2.PLAYER_VERSION.j(), f7.b_2.a(playerVersion))
                }
                val omidPartnerKey = f7.f_2.OMID_PARTNER.j()
                val omidPartnerName = nonceRequest.i
                val omidPartnerVersion = nonceRequest.j
                // Both parts must be 1 to 200 characters. For "abc" and "1.0" this gives "abc/1.0"
                // with capacity 3+1+3 = 7. Otherwise the key is still added with an encoded empty
                // value.
                val omidPartner = if (omidPartnerName.length != 0 && omidPartnerName.length <= 200 &&
                    omidPartnerVersion.length != 0 && omidPartnerVersion.length <= 200
                ) {
                    val nameLength = omidPartnerName.length
                    val versionLength = omidPartnerVersion.length
                    PathUtils.concat(
                        StringBuilder(nameLength + 1 + versionLength),
                        omidPartnerName,
                        "/",
                        omidPartnerVersion
                    )
                } else {
                    ""
                }
                urlParams.a(omidPartnerKey, f7.b_2.a(omidPartner))
                val playerHeight = nonceRequest.d
                if (playerHeight != null) {
                    val heightKey = f7.f_2.PLAYER_HEIGHT.j()
                    val heightText = playerHeight.toString()
                    urlParams.a(heightKey, StringBuilder(heightText.length).append(heightText).toString())
                }
                val playerWidth = nonceRequest.e
                if (playerWidth != null) {
                    val widthKey = f7.f_2.PLAYER_WIDTH.j()
                    val widthText = playerWidth.toString()
                    urlParams.a(widthKey, StringBuilder(widthText.length).append(widthText).toString())
                }
                // Orientation needs both sizes. Square counts as landscape: 640x640 gives "l", 720
                // high by 480 wide gives "p".
                if (playerHeight != null && playerWidth != null) {
                    urlParams.a(f7.f_2.ORIENTATION.j(), if (playerHeight.toInt() <= playerWidth.toInt()) "l" else "p")
                }
                val autoPlay = nonceRequest.g
                if (autoPlay != null) {
                    // Only true maps to "auto"; false maps to "click".
                    urlParams.a(f7.f_2.PLAY_ACTIVATION.j(), if (autoPlay != true) "click" else "auto")
                }
                val wtaSupported = nonceRequest.b
                if (wtaSupported != null) {
                    urlParams.a(f7.f_2.WTA_SUPPORTED.j(), if (wtaSupported != true) "0" else "1")
                }
                val playMuted = nonceRequest.f
                if (playMuted != null) {
                    urlParams.a(f7.f_2.PLAY_MUTED.j(), if (playMuted == true) "1" else "0")
                }
                val continuousPlayback = nonceRequest.a
                if (continuousPlayback != null) {
                    // The value is "2" for true and "1" for false, not a 0/1 flag.
                    urlParams.a(f7.f_2.CONTINUOUS_PLAYBACK.j(), if (continuousPlayback == true) "2" else "1")
                }

                // Parameters describing the SDK and the app
                val sdkParams = ua_2<String, String>()
                sdkParams.a(f7.f_2.PAL_VERSION.j(), f7.g.a)
                val sdkVersionKey = f7.f_2.SDK_VERSION.j()
                val loaderContext = nonceLoader.a
                sdkParams.a(sdkVersionKey, f7.b_2.b(loaderContext))
                sdkParams.a(f7.f_2.APP_NAME.j(), loaderContext.applicationContext.packageName)
                sdkParams.a(f7.f_2.PAGE_CORRELATOR.j(), nonceLoader.i)
                // A fresh value below Integer.MAX_VALUE is drawn on every call.
                sdkParams.a(f7.f_2.SODAR_CORRELATOR.j(), Integer.toString(f7.b_2.j.nextInt(Integer.MAX_VALUE)))

                val firstSignalTask = nonceLoader.d.b()
                val secondSignalTask = nonceLoader.b.b()
                val thirdSignalTask = nonceLoader.c.b()
                // signalsTask is built from the first three signal tasks and loadTask from it plus
                // the fourth, so the nonce uses all four.
                val signalsTask = bb.k_2.f(firstSignalTask, secondSignalTask, thirdSignalTask)
                    .f(f7.u_2(sdkParams, firstSignalTask, secondSignalTask, thirdSignalTask))
                val fourthSignalTask = nonceLoader.e.b()
                // The timestamp is taken before loading starts and handed to f7.s_2.
                val currentTimeMillis = System.currentTimeMillis()
                val loadTask = bb.k_2.f(signalsTask, fourthSignalTask)
                    .f(f7.s_2(nonceLoader, urlParams, signalsTask, fourthSignalTask, nonceRequest, currentTimeMillis))
                val failureHandler = f7.t_2(nonceLoader)
                nonceTask = loadTask as bb.x_2<*>
                val executor = bb.j_2.a
                // All listeners share one executor. The failure path also resumes with an empty
                // string.
                nonceTask.d(executor, failureHandler)
                nonceTask.e(executor, AdLoadSuccessListener<f7.d_2>(continuation))
                nonceTask.d(executor, AdLoadFailureListener(continuation))
            } else {
                nonceTask = null
            }
            // Without a loader, resume at once. Otherwise only a listener resumes, exactly once.
            if (nonceTask == null) {
                continuation.resume("")
            }
        }
    }

    /**
     * Resumes with the nonce string held in the task result.
     */
    class AdLoadSuccessListener<TResult>(
        val continuation: Continuation<String>
    ) : bb.e_2<TResult> {
        override fun b(result: TResult) {
            val nonce = (result as f7.d_2).a
            continuation.resume(nonce)
        }
    }

    /**
     * The exception is dropped, and the caller gets an empty string instead.
     */
    class AdLoadFailureListener(
        val continuation: Continuation<String>
    ) : bb.d_2 {
        override fun d(exception: Exception) {
            continuation.resume("")
        }
    }
}
