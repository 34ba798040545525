/*
 * Requests an ad nonce for a piece of content and hands its value string to a suspending caller.
 * The constructor builds one NonceManager with fixed consent settings. buildAdUrl fills a
 * NonceRequest, turns its fields into encoded URL parameters and gathers SDK and app parameters.
 * It then chains the manager's signal tasks into NonceGenerator. The two nested listeners carry
 * the resulting Task back into the coroutine: success resumes with the nonce value and failure
 * with an empty string. Each call builds its own load task and registers its own listeners.
 */
package app.di5

import android.content.Context
import com.google.android.gms.internal.pal.ua_2
import ads.nonce.AdsSignal
import ads.nonce.ConsentSettingsImpl
import ads.nonce.Nonce
import ads.nonce.NonceFailureListener
import ads.nonce.NonceGenerator
import ads.nonce.NonceManager
import ads.nonce.NonceRequest
import ads.nonce.PalLibraryInfo
import ads.nonce.PalParamsLoader
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.gms.tasks.Tasks
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import com.google.android.gms.tasks.Continuation as TaskContinuation

class AdsRequestHelper(context: Context) {

    /**
     * Created once in init and reused by every buildAdUrl call, which reads its context, page
     * correlator and signal tasks.
     */
    val adLoader: NonceManager

    /**
     * Consent passed to the manager turns cookies for third-party server-side ad insertion off and
     * allows storage.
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
        adLoader = NonceManager(context, ConsentSettingsImpl(enableCookies, allowStorage))
    }

    suspend fun buildAdUrl(
        contentUrl: String
    ): String {
        // Suspends until something calls resume; the block itself only starts the tasks and
        // registers the listeners, then returns.
        return suspendCoroutine { continuation ->
            val iconsSupported: Boolean? = false
            if (iconsSupported == null) {
                throw NullPointerException("Null iconsSupported")
            }
            val adWillPlayMuted: Boolean? = true
            // Auto-play copies the muted flag, so the request says the ad plays both muted and
            // automatically.
            val adWillAutoPlay = adWillPlayMuted
            // Arguments are positional, and the extension properties at the end of the file name
            // the fields read back below; contentUrl is the only value that changes per call.
            val nonceRequest = NonceRequest(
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
            val nonceLoader: NonceManager? = adLoader
            val nonceTask: Task<Any>?
            if (nonceLoader != null) {
                // Request parameters derived from the nonce request
                val urlParams = ua_2<String, String>()
                // Each text field below is added only within its length limit (500 characters for
                // the description URL, 200 for the others); a longer value is dropped, not
                // truncated, and no error is raised.
                val descriptionUrl = nonceRequest.h
                if (descriptionUrl.length <= 500) {
                    urlParams.a(AdsSignal.DESCRIPTION_URL.key(), NonceManager.encode(descriptionUrl))
                }
                val ppid = nonceRequest.n
                if (ppid.length <= 200) {
                    urlParams.a(AdsSignal.PPID.key(), NonceManager.encode(ppid))
                }
                val omidVersion = nonceRequest.k
                // OMID version must also be non-empty, and when it is sent the fixed API
                // frameworks value goes with it.
                if (omidVersion.length > 0 && omidVersion.length <= 200) {
                    urlParams.a(AdsSignal.OMID_VERSION.key(), NonceManager.encode(omidVersion))
                    urlParams.a(AdsSignal.API_FRAMEWORKS.key(), "7")
                }
                val playerType = nonceRequest.l
                if (playerType.length <= 200) {
                    urlParams.a(AdsSignal.PLAYER_TYPE.key(), NonceManager.encode(playerType))
                }
                val playerVersion = nonceRequest.m
                if (playerVersion.length <= 200) {
                    urlParams.a(AdsSignal.PLAYER_VERSION.key(), NonceManager.encode(playerVersion))
                }
                val omidPartnerKey = AdsSignal.OMID_PARTNER.key()
                val omidPartnerName = nonceRequest.i
                val omidPartnerVersion = nonceRequest.j
                // Name and version must both be non-empty and at most 200 characters to form
                // name/version; for example "p" and "1" give "p/1". Otherwise the value is empty,
                // but the key is still added.
                val omidPartner = if (omidPartnerName.length != 0 && omidPartnerName.length <= 200 &&
                    omidPartnerVersion.length != 0 && omidPartnerVersion.length <= 200
                ) {
                    val nameLength = omidPartnerName.length
                    val versionLength = omidPartnerVersion.length
                    listOf(
                        StringBuilder(nameLength + 1 + versionLength),
                        omidPartnerName,
                        "/",
                        omidPartnerVersion
                    ).joinToString("")
                } else {
                    ""
                }
                urlParams.a(omidPartnerKey, NonceManager.encode(omidPartner))
                // Height and width are sent as plain decimal text and are not passed through
                // NonceManager.encode.
                val playerHeight = nonceRequest.d
                if (playerHeight != null) {
                    val heightKey = AdsSignal.PLAYER_HEIGHT.key()
                    val heightText = playerHeight.toString()
                    urlParams.a(heightKey, StringBuilder(heightText.length).append(heightText).toString())
                }
                val playerWidth = nonceRequest.e
                if (playerWidth != null) {
                    val widthKey = AdsSignal.PLAYER_WIDTH.key()
                    val widthText = playerWidth.toString()
                    urlParams.a(widthKey, StringBuilder(widthText.length).append(widthText).toString())
                }
                // Orientation needs both sizes. Height 720 with width 1280 gives "l", height 1280
                // with width 720 gives "p", and a square player counts as "l".
                if (playerHeight != null && playerWidth != null) {
                    urlParams.a(AdsSignal.ORIENTATION.key(), if (playerHeight.toInt() <= playerWidth.toInt()) "l" else "p")
                }
                val autoPlay = nonceRequest.g
                if (autoPlay != null) {
                    urlParams.a(AdsSignal.PLAY_ACTIVATION.key(), if (autoPlay != true) "click" else "auto")
                }
                val wtaSupported = nonceRequest.b
                if (wtaSupported != null) {
                    urlParams.a(AdsSignal.WTA_SUPPORTED.key(), if (wtaSupported != true) "0" else "1")
                }
                val playMuted = nonceRequest.f
                if (playMuted != null) {
                    urlParams.a(AdsSignal.PLAY_MUTED.key(), if (playMuted == true) "1" else "0")
                }
                val continuousPlayback = nonceRequest.a
                if (continuousPlayback != null) {
                    // True sends "2" and false sends "1"; null leaves the key out, as with the
                    // other optional flags above.
                    urlParams.a(AdsSignal.CONTINUOUS_PLAYBACK.key(), if (continuousPlayback == true) "2" else "1")
                }

                // Parameters describing the SDK and the app
                val sdkParams = ua_2<String, String>()
                sdkParams.a(AdsSignal.PAL_VERSION.key(), PalLibraryInfo.VERSION)
                val sdkVersionKey = AdsSignal.SDK_VERSION.key()
                // The manager's context supplies both the SDK version lookup and the package name
                // sent as the app name.
                val loaderContext = nonceLoader.a
                sdkParams.a(sdkVersionKey, NonceManager.sdkVersion(loaderContext))
                sdkParams.a(AdsSignal.APP_NAME.key(), loaderContext.applicationContext.packageName)
                sdkParams.a(AdsSignal.PAGE_CORRELATOR.key(), nonceLoader.i)
                // A fresh random correlator from 0 up to but not including Integer.MAX_VALUE is
                // drawn on every call, while the page correlator comes from the shared manager.
                sdkParams.a(AdsSignal.SODAR_CORRELATOR.key(), Integer.toString(NonceManager.RANDOM.nextInt(Integer.MAX_VALUE)))

                val firstSignalTask = nonceLoader.publisherSignals
                val secondSignalTask = nonceLoader.contentSignals
                val thirdSignalTask = nonceLoader.adsSignals
                // whenAllComplete waits until all three signal tasks finish, whether they succeed
                // or fail. PalParamsLoader therefore runs even when some of them failed, and it
                // receives each task alongside sdkParams.
                val signalsTask = Tasks.whenAllComplete(firstSignalTask, secondSignalTask, thirdSignalTask)
                    .continueWith(PalParamsLoader(sdkParams, firstSignalTask, secondSignalTask, thirdSignalTask) as TaskContinuation<List<Task<*>>, Any>)
                val fourthSignalTask = nonceLoader.signerSignal
                // The timestamp is taken before loading starts and handed to NonceGenerator.
                val currentTimeMillis = System.currentTimeMillis()
                // The second stage again waits for both tasks to finish, then runs NonceGenerator
                // with the manager, the URL parameters, both tasks, the request and the timestamp;
                // its result is the task the listeners observe.
                val loadTask = Tasks.whenAllComplete(signalsTask, fourthSignalTask)
                    .continueWith(NonceGenerator(nonceLoader, urlParams, signalsTask, fourthSignalTask, nonceRequest, currentTimeMillis) as TaskContinuation<List<Task<*>>, Any>)
                // Receives the manager, so a failed load reaches it as well as the coroutine's own
                // failure listener.
                val failureHandler = NonceFailureListener(nonceLoader)
                nonceTask = loadTask as Task<Any>
                // Every listener runs on the main thread, so resume is called from there whichever
                // thread finished the task.
                val executor = TaskExecutors.MAIN_THREAD
                nonceTask.addOnFailureListener(executor, failureHandler)
                nonceTask.addOnSuccessListener(executor, AdLoadSuccessListener<Any>(continuation))
                nonceTask.addOnFailureListener(executor, AdLoadFailureListener(continuation))
            } else {
                nonceTask = null
            }
            // Only the branch that starts no task resumes here; when a task was started, the
            // listeners resume the coroutine instead.
            if (nonceTask == null) {
                continuation.resume("")
            }
        }
    }

    /**
     * Casts the task result to Nonce and resumes with its value; a result of another type throws
     * ClassCastException inside the listener instead of resuming.
     */
    class AdLoadSuccessListener<TResult>(
        val continuation: Continuation<String>
    ) : OnSuccessListener<TResult> {
        override fun onSuccess(result: TResult) {
            val nonce = (result as Nonce).value
            continuation.resume(nonce)
        }
    }

    /**
     * The exception is discarded, so to the caller a failed load looks the same as an empty nonce.
     */
    class AdLoadFailureListener(
        val continuation: Continuation<String>
    ) : OnFailureListener {
        override fun onFailure(exception: Exception) {
            continuation.resume("")
        }
    }
}

// The nonce request and loader fields under the one-letter names the nonce code above reads them
// by (PAL's field order: a = continuousPlayback ... n = ppid; loader a = context, i = page correlator).
private val NonceRequest.a get() = continuousPlayback
private val NonceRequest.b get() = iconsSupported
private val NonceRequest.d get() = videoPlayerHeight
private val NonceRequest.e get() = videoPlayerWidth
private val NonceRequest.f get() = willAdPlayMuted
private val NonceRequest.g get() = willAdAutoPlay
private val NonceRequest.h get() = descriptionUrl
private val NonceRequest.i get() = omidPartnerName
private val NonceRequest.j get() = omidPartnerVersion
private val NonceRequest.k get() = omidVersion
private val NonceRequest.l get() = playerType
private val NonceRequest.m get() = playerVersion
private val NonceRequest.n get() = ppid
private val NonceManager.a get() = context
private val NonceManager.i get() = pageCorrelator
