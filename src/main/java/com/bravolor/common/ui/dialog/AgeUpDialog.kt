/*
 * Shows an age-up dialog whose image, title, body, action button and disclosure text each come
 * from a string argument. A view is made invisible, keeping its layout space, when its argument is
 * null or empty. On tablet layouts, onStart resizes the window to a fraction of the screen. Screen
 * type and analytics parameters come from the birth-month flag and age-group arguments. Clicks go
 * to small listener objects that hold this dialog, and on TV devices the action button instead
 * just dismisses.
 */
package com.bravolor.common.ui.dialog

import analytics3.EventField
import analytics3.ScreenName
import android.os.Build
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isInvisible
import com.bumptech.glide.RequestManager as i
import device.DeviceInfo
import org.koin.core.component.inject
import tv.sensical.android.R

open class AgeUpDialog : BaseSensicalDialog() {

    var listener: AgeUpListener? = null
    override fun getTitle(): String? {
        return null
    }

    override fun onStart() {
        super.onStart()
        // On tablets the window becomes half the display width and 70% of its height: a 1600 ×
        // 2560 display gives 800 × 1792. Other layouts keep the dialog's default size.
        if (resources.isTabletUi()) {
            val displayWidth: Int
            val displayHeight: Int
            // API 30 and later read the current window metrics; older versions fill a
            // DisplayMetrics from the default display.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val windowMetrics = requireActivity().windowManager.currentWindowMetrics
                displayWidth = windowMetrics.bounds.width()
                displayHeight = windowMetrics.bounds.height()

            } else {
                val displayMetrics = DisplayMetrics()
                requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
                displayWidth = displayMetrics.widthPixels
                displayHeight = displayMetrics.heightPixels
            }

            dialog?.window?.apply {
                setLayout((displayWidth * 0.5).toInt(), (displayHeight * 0.70).toInt())
            }
        }
    }

    override fun createView(container: ViewGroup): View {
        val inflater = LayoutInflater.from(container.context)
        val view = inflater.inflate(R.layout.layout_sensical_age_up_dialog, null, false)
        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        val tvDesc = view.findViewById<TextView>(R.id.tvDescription)
        val btnContinue = view.findViewById<Button>(R.id.btnWatchNow)
        val tvDisclosure = view.findViewById<TextView>(R.id.tvParents)
        val ivImage = view.findViewById<ImageView>(R.id.ivDialogImage)

        // With no arguments, every view keeps its layout defaults and no click listener is
        // attached.
        arguments?.let { bundle ->
            bundle.getString("CONTENT_DIALOG_IMAGE").let {
                if (it.isNullOrEmpty()) {
                    ivImage.isInvisible = true
                } else {
                    // A non-empty but blank value, such as a single space, neither hides the image
                    // nor loads it.
                    if (!it.isBlank()) {
                        imageLoader.load(it).into(ivImage)
                    }
                }
            }

            bundle.getString("CONTENT_TITLE").let {
                if (it.isNullOrEmpty()) {
                    tvTitle.isInvisible = true
                } else {
                    tvTitle.text = bundle.getString("CONTENT_TITLE")
                }
            }

            bundle.getString("CONTENT_BODY").let {
                if (it.isNullOrEmpty()) {
                    tvDesc.isInvisible = true
                } else {
                    tvDesc.text = bundle.getString("CONTENT_BODY")
                }
            }

            bundle.getString("CONTENT_ACTION").let {
                if (it.isNullOrEmpty()) {
                    btnContinue.isInvisible = true
                } else {
                    btnContinue.text = bundle.getString("CONTENT_ACTION")
                    btnContinue.setOnClickListener(DialogActionClickListener(0, this))
                }
            }

            bundle.getString("CONTENT_OTHERS").let {
                if (it.isNullOrEmpty()) {
                    tvDisclosure.isInvisible = true
                } else {
                    tvDisclosure.text = bundle.getString("CONTENT_OTHERS")
                    tvDisclosure.setOnClickListener(CancelClickListener(this))
                }
            }

            // This runs after the action listener is set, so on TV it replaces that listener and a
            // click only dismisses. It applies even when the button was made invisible.
            if (DeviceInfo.isTvDevice(container.context)) {
                btnContinue?.setOnClickListener(DismissDialogClickListener(this))
            }
        }

        return view
    }

    override fun onContentReady() {
    }

    override fun getScreenType(): ScreenName =
        arguments?.run {
            // A missing IS_IN_BIRTH_MONTH reads as false and gives AgeUpAfterMonth; null arguments
            // give NA.
            if (getBoolean("IS_IN_BIRTH_MONTH")) ScreenName.AgeUpInMonth else ScreenName.AgeUpAfterMonth
        } ?: ScreenName.NA

    override fun getAnalyticsParams(): Map<EventField, String>? {
        return arguments?.run {
            // A missing PROFILE_AGE_GROUP reads as 0 and gives "0 up", while an age group of 5
            // gives "5 up". Null arguments return null, not an empty map.
            val ageGroup = getInt("PROFILE_AGE_GROUP")
            mapOf(
                EventField.AgeGroup to "$ageGroup up"
            )
        }
    }

    override fun onDismissAction() {
        dismiss()
    }

    interface AgeUpListener {
        fun onPrimaryAction()
        fun onSecondaryAction()
    }

    /**
     * Resolved lazily through Koin, so it is first looked up only when a non-blank image string is
     * present.
     */
    private val imageLoader by inject<i>()
}
