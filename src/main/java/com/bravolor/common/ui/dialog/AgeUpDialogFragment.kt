/*
 * Builds a dialog whose image, title, body and two button labels come from string arguments, and
 * sizes its window by device type when it starts. createView reads the arguments once and hides or
 * blanks each view whose value is missing. The action button calls the listener's onConfirm and
 * the others text calls onCancel, and each then dismisses through onDismissAction. The analytics
 * parameters also come from the arguments, turning the stored profile age group into a label.
 */
package com.bravolor.common.ui.dialog

import analytics3.EventField
import analytics3.ScreenName
import android.annotation.SuppressLint
import android.os.Build
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.RequestManager
import device.DeviceInfo
import org.koin.core.component.inject
import tv.sensical.android.R

class AgeUpDialogFragment : BaseSensicalDialog() {

    /**
     * Resolved lazily from Koin on first use, which is the image load in createView.
     */
    private val glideLazy: RequestManager by inject()

    override fun getScreenType(): ScreenName = ScreenName.AgeUpParentInfo

    /**
     * Set by the caller. While it is null, both buttons only dismiss.
     */
    var listener: AgeUpDialogListener? = null

    /**
     * The when takes the first match, so a device that reports both tablet and TV gets the tablet
     * size. Any other device keeps the window's default layout.
     */
    override fun onStart() {
        super.onStart()

        when {
            resources.isTablet -> {
                val width: Int
                val height: Int
                // From API 30 the size comes from the current window bounds. Older versions read
                // the default display's metrics instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val windowMetrics = requireActivity().windowManager.currentWindowMetrics
                    width = windowMetrics.bounds.width()
                    height = windowMetrics.bounds.height()
                } else {
                    val outMetrics = DisplayMetrics()
                    val display = requireActivity().windowManager.defaultDisplay
                    display.getMetrics(outMetrics)

                    width = outMetrics.widthPixels
                    height = outMetrics.heightPixels
                }
                // The window is half the width and 70% of the height, truncated, so a 2000x1200
                // window gives 1000x840 pixels.
                dialog?.window?.setLayout(
                        (width * 0.5).toInt(),
                        (height * 0.7).toInt())
            }
            resources.isTV -> {
                val width: Int
                val height: Int
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val windowMetrics = requireActivity().windowManager.currentWindowMetrics
                    width = windowMetrics.bounds.width()
                    height = windowMetrics.bounds.height()
                } else {
                    val outMetrics = DisplayMetrics()
                    val display = requireActivity().windowManager.defaultDisplay
                    display.getMetrics(outMetrics)

                    width = outMetrics.widthPixels
                    height = outMetrics.heightPixels
                }
                val gifWidth: Int
                val gifHeight: Int
                if (resources.isTV) {
                    gifWidth = (width * 0.7).toInt()
                    gifHeight = (height * 0.7).toInt()
                    // TV uses 70% in both directions, so 1920x1080 gives 1344x756.
                    dialog?.window?.setLayout(gifWidth, gifHeight)

                }

            }
        }
    }

    override fun onContentReady() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Both buttons call this after notifying the listener, so the callback runs before the dialog
     * closes.
     */
    override fun onDismissAction() {
        dismiss()
    }

    override fun getTitle(): String? = null



    @SuppressLint("SetTextI18n")
    override fun createView(parent: ViewGroup): View {
        val inflater = LayoutInflater.from(parent.context)
        val rootView = inflater.inflate(R.layout.layout_sensical_age_up_dialog, null, false)

        val tvTitle = rootView.findViewById<TextView>(R.id.tvTitle)
        val tvDesc = rootView.findViewById<TextView>(R.id.tvDescription)
        val tvAction = rootView.findViewById<Button>(R.id.btnWatchNow)
        val tvOthers = rootView.findViewById<TextView>(R.id.tvParents)
        val ivImage = rootView.findViewById<ImageView>(R.id.ivDialogImage)
       val linearParent= rootView.findViewById<LinearLayout>(R.id.linearParent)

        linearParent.visibility = View.GONE

        arguments?.apply {
            val image = getString("CONTENT_DIALOG_IMAGE")

            // A missing or empty image hides the view. A blank one leaves the view visible but
            // loads nothing.
            if (image.isNullOrEmpty()) {
                ivImage.visibility = View.GONE
            } else {
                image?.let {
                    if (it.isNotBlank()) {
                       glideLazy.load(it).into(ivImage)
                    }

                }

            }

            val title = getString("CONTENT_TITLE")

            // INVISIBLE rather than GONE keeps the title's space, so the layout does not shift
            // when the title is missing.
            tvTitle.visibility = if (title.isNullOrEmpty()) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }

            tvTitle.text = title


          val description = getString("CONTENT_BODY")

            tvDesc.visibility = if (description.isNullOrEmpty()) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }

            tvDesc.text = description

            // The action button shows only when a label is given; its click confirms and dismisses, except
            // on TV where it is replaced below.
            getString("CONTENT_ACTION").takeIf { !it.isNullOrEmpty() }?.also {
                tvAction.text = getString("CONTENT_ACTION")

                tvAction.setOnClickListener {
                    listener?.onConfirm()
                    onDismissAction()
                }

            } ?: run {
                // A missing label leaves the button invisible but still taking up its place.
                tvAction.visibility = View.INVISIBLE
            }

            // The others label works the same way but reports onCancel.
            getString("CONTENT_OTHERS").takeIf { !it.isNullOrEmpty() }?.also {
                tvOthers.text = getString("CONTENT_OTHERS")

                tvOthers.setOnClickListener {
                    listener?.onCancel()

                    onDismissAction()
                }

            } ?: run {
                tvOthers.visibility = View.INVISIBLE
            }


            // On TV the confirm listener is set whenever arguments exist, even if no action label
            // was given and the button is invisible.
            if (DeviceInfo.isTvDevice(parent.context) && tvAction != null) {
                tvAction.setOnClickListener {
                    listener?.onConfirm()
                    onDismissAction()
                }
            }
        }



        return rootView
    }

    override fun getAnalyticsParams(): Map<EventField, String>? {
        return arguments?.let {
            // A missing key reads as 0. Age group 5 is reported as "5 up", and null arguments
            // return null.
            val age = it.getInt("PROFILE_AGE_GROUP")
            mapOf(EventField.AgeGroup to "$age up")
        }

    }


    /**
     * Implemented by the caller. onConfirm comes from the action button and onCancel from the
     * others text.
     */
    interface AgeUpDialogListener {
        fun onConfirm()
        fun onCancel()
    }

    companion object
}
