/*
 * Builds a content-filter modal whose title, body and up to three action buttons come from string
 * arguments, and hides each one whose argument is missing or empty. Each shown button gets its own
 * click listener class, which is handed this dialog; on TV devices the third button is rewired to
 * simply close the dialog. Views looked up after creation go into a per-id cache that is emptied
 * when the view is destroyed. For analytics it reports the ContentFilterModal screen and, when
 * present, the CONTENT_ID argument as the video id.
 */
package com.bravolor.common.ui.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Build
import android.util.DisplayMetrics
import android.widget.Button
import android.widget.TextView
import analytics3.EventField
import analytics3.ScreenName
import device.DeviceInfo
import tv.sensical.android.R

open class FilterContentDialog : BaseSensicalDialog() {

    /**
     * Host callbacks for the modal's choices; nothing in this class calls them itself, the click
     * listener classes receive the dialog instead.
     */
    interface ActionListener {
        fun onVideo()
        fun onShow()
        fun onDismiss()
    }

    var listener: ActionListener? = null

    companion object {
        val TAG: String? = FilterContentDialog::class.java.simpleName
    }

    private val dialogType = ScreenName.ContentFilterModal


    // On tablets the dialog takes half of the screen width and 70% of its height
    override fun onStart() {
        super.onStart()
        // Resizing happens only on tablets. requireActivity() throws if the
        // dialog is detached.
        if(resources.isTablet) {
            val width: Int
            val height: Int

            // Android R and newer read the current window bounds, while older versions fall back
            // to the default display metrics; both give pixels.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val display = requireActivity().windowManager.currentWindowMetrics
                width = display.bounds.width()
                height = display.bounds.height()
            } else {
                val displayMetrics = DisplayMetrics()
                requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
                width = displayMetrics.widthPixels
                height = displayMetrics.heightPixels
            }
            // Example: a 1600 x 2560 px window gives an 800 x 1792 px dialog, and toInt() drops
            // any fractional pixel.
            dialog?.window?.setLayout(
                (width * 0.5).toInt(),
                (height * 0.7).toInt()
            )
        }
    }

    /**
     * Only non-null lookups are stored, so an id that is not found is searched again on every
     * call.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    override fun findCachedViewById(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            // this.view is null before the view exists and after it is destroyed; the lookup then
            // returns null and caches nothing.
            view = this.view?.findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Emptying the cache here keeps views of a destroyed hierarchy from being returned after
        // the dialog builds a new one.
        clearCachedViews()
    }

    override fun clearCachedViews() {
        viewCache.clear()
    }

    override fun createView(container: ViewGroup): View {
        val inflater = LayoutInflater.from(container.context)
        // Inflated without a parent; the container only supplies the context for the inflater.
        val rootView = inflater.inflate(R.layout.layout_sensical_filter_content_dialog_mobile,
            null, false)

        val tvTitle = rootView.findViewById<TextView>(R.id.tvTitle)
        val tvBody = rootView.findViewById<TextView>(R.id.tvBody)
        val tvAction1 = rootView.findViewById<TextView>(R.id.btnAction1)
        val tvAction2 = rootView.findViewById<Button>(R.id.btnAction2)
        val tvAction3 = rootView.findViewById<Button>(R.id.btnAction3)

        // With no arguments at all, every view keeps its layout defaults and no click listener is
        // set.
        arguments?.run {
            // INVISIBLE keeps the hidden view's space, so the remaining views do not shift.
            if(getString("CONTENT_TITLE").isNullOrEmpty()) {
                tvTitle.visibility = View.INVISIBLE
            } else {
                tvTitle.text = getString("CONTENT_TITLE")
            }
            if(getString("CONTENT_BODY").isNullOrEmpty()) {
                tvBody.visibility = View.INVISIBLE
            } else {
                tvBody.text = getString("CONTENT_BODY")
            }

            if(getString("CONTENT_ACTION_1").isNullOrEmpty()) {
                tvAction1.visibility = View.INVISIBLE
            } else {
                tvAction1.text = getString("CONTENT_ACTION_1")
                // Buttons 1, 2 and 3 map to the block-video, block-show and dismiss callbacks, in that
                // order.
                tvAction1.setOnClickListener(ContentDismissClickListener(this@FilterContentDialog))
            }
            if(getString("CONTENT_ACTION_2").isNullOrEmpty()) {
                tvAction2.visibility = View.INVISIBLE
            } else {
                tvAction2.text = getString("CONTENT_ACTION_2")
                tvAction2.setOnClickListener(ContentSecondaryClickListener(this@FilterContentDialog))
            }
            if(getString("CONTENT_ACTION_3").isNullOrEmpty()) {
                tvAction3.visibility = View.INVISIBLE
            } else {
                tvAction3.text = getString("CONTENT_ACTION_3")
                tvAction3.setOnClickListener(ContentPrimaryClickListener(this@FilterContentDialog))
            }

            // On TV devices the third action only closes the dialog
            if(DeviceInfo.isTvDevice(container.context) && tvAction3 != null) {
                tvAction3.setOnClickListener(
                    DialogClickListener(
                        0,
                        this@FilterContentDialog
                    )
                )
            }

        }
        return rootView
    }

    override fun onDismissAction() {
        this.dismiss()
    }

    override fun onContentReady() {}

    override fun getTitle(): String? {
        return null
    }

    override fun getScreenType(): ScreenName {
        return dialogType
    }

    /**
     * Returns a one-entry map from VideoId to the CONTENT_ID argument, or null when arguments or
     * that key are missing; an empty string is still passed through as the id.
     */
    override fun getAnalyticsParams(): Map<EventField, String>? {
        arguments?.run {
            getString("CONTENT_ID")?.let {
                return mapOf(EventField.VideoId to it)
            }
        }
        return null
    }

}
