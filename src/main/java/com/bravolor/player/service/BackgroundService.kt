package com.bravolor.player.service

import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.graphics.Bitmap
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.support.v4.media.session.MediaSessionCompat
import com.google.android.exoplayer2.c3_2
import s9.j_2
import tv.sensical.android.R
import u9.d0_2

/**
 * Shows the player's media notification through j_2 and stays in the foreground while that
 * notification is posted.
 */
class BackgroundService : Service() {
    lateinit var context: BackgroundService
    var player: d5.a_2? = null
    private var mediaSession: MediaSessionCompat? = null
    lateinit var notificationManager: j_2
    private val channelId = "sensical"
    private val notificationId = 234
    private val binder = LocalBinder()

    override fun onBind(intent: Intent): IBinder? {
        return binder
    }

    class LocalBinder : Binder()

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        /**
         * The system does not recreate this service after killing it, so playback controls come
         * back only when a client starts or binds it again.
         */
        return START_NOT_STICKY
    }

    override fun onCreate() {
        super.onCreate()
        context = this
        val descriptionAdapter = object : j_2.b_2 {
            // below method is use to generate PendingIntent for notification's content
            override fun a(player: c3_2): PendingIntent? {
                // when click on Content of notification, it is used to redirect the user to another activity
                val packageName = this@BackgroundService.packageName
                val launchIntent =
                    packageManager.getLaunchIntentForPackage(packageName)
                var flags =
                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                // getLaunchIntentForPackage returns null when the package has no launch activity;
                // the flags are then skipped and a null intent is passed on.
                launchIntent?.setPackage(null)?.flags = flags

                // below like of code is use to find flag whether intent is mutable or not
                flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    PendingIntent.FLAG_IMMUTABLE
                } else {
                    PendingIntent.FLAG_UPDATE_CURRENT
                }
                // Request code 0 with the same intent resolves to one shared PendingIntent on
                // every call.
                return PendingIntent.getActivity(
                    context,
                    0,
                    launchIntent,
                    flags
                )

            }

            // it returns the bitmap of the current item as large icon
            override fun c(
                player: c3_2,
                callback: j_2.a_2?
            ): Bitmap? {
                // Null when no player is set; the callback argument is not used here.
                return this@BackgroundService.player?.k()?.k
            }

            // this method returns a text of the current item, or null
            override fun d(player: c3_2): CharSequence? {
                return this@BackgroundService.player?.k()?.d
            }

            // this method returns a text of the current item, or an empty string
            override fun e(player: c3_2): CharSequence? {
                // orEmpty turns a missing text into "", so this never returns null.
                return this@BackgroundService.player?.k()?.e.orEmpty()
            }

            // this method returns the title of the player's current media item
            override fun b(player: c3_2): CharSequence {
                // Reads the player passed by the callback, not the service's player field.
                return player.k()?.o?.l?.toString().orEmpty()
            }


        }
        val notificationListener: j_2.d_2 = object : j_2.d_2 {
            // below method is invoked when the notification is posted and keeps the service in the foreground
            override fun a(
                notificationId: Int,
                notification: Notification
            ) {
                // Posting with the same id as the foreground notification keeps the service in the
                // foreground for as long as it is shown.
                startForeground(notificationId, notification)
            }

            // this method is used when the notification is cancelled
            override fun b() {
                // Once the notification is gone the service stops itself and is not restarted.
                stopSelf()
            }
        }
        /* setup the notification */
        // the notification id must be positive
        u9.a_2.b(notificationId > 0)
        // creates the notification channel
        d0_2.a(this, channelId, R.string.channel_name, R.string.channel_description, 2)
            // Built after the channel is created, so every post finds channelId already
            // registered.
            notificationManager = j_2(
                this@BackgroundService,
                channelId,
                notificationId,
                descriptionAdapter,
                notificationListener,
                R.drawable.exo_notification_small_icon,
                R.drawable.exo_notification_play,
                R.drawable.exo_notification_pause,
                R.drawable.exo_notification_stop,
                R.drawable.exo_notification_rewind,
                R.drawable.exo_notification_fastforward,
                R.drawable.exo_notification_previous,
                R.drawable.exo_notification_next
            )

        // configure the notification options; each change refreshes the notification
        if (!notificationManager.A) {
            // Each field is written only when it differs, so b() runs only for real changes.
            notificationManager.A = true
            notificationManager.b()
        }
        if (notificationManager.v) {
            notificationManager.v = false
            notificationManager.b()
        }
        if (notificationManager.u) {
            notificationManager.u = false
            notificationManager.b()
        }
        if (notificationManager.x) {
            notificationManager.x = false
            notificationManager.b()
        }
        if (notificationManager.w) {
            notificationManager.w = false
            notificationManager.b()
        }
        if (!notificationManager.C) {
            notificationManager.C = true
            notificationManager.b()
        }
        if (notificationManager.G) {
            notificationManager.G = false
            notificationManager.b()
        }
        if (notificationManager.E != 1) {
            notificationManager.E = 1
            notificationManager.b()
        }

        // setting icons if needed
        if (notificationManager.D != R.drawable.exo_notification_small_icon) {
            notificationManager.D = R.drawable.exo_notification_small_icon
            notificationManager.b()
        }
    }
}
