/*
 * Shows a content-permission modal whose title, body and two buttons are filled from string
 * arguments, each hidden when its string is null or empty. The base dialog's onCreateView calls
 * createView, which binds the arguments and wires the buttons to click listeners that receive this
 * dialog. On TV devices the second button is rewired to a dismiss listener. onResume lets the base
 * sizing run first and then resizes the window on tablets, while getScreenType and
 * getAnalyticsParams feed the screen tracking the base class performs in onStart.
 */
package com.bravolor.common.ui.dialog

import analytics3.EventField
import analytics3.ScreenName
import android.os.Build
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import device.DeviceInfo
import tv.sensical.android.R

open class AllowContentDialog : BaseSensicalDialog() {

    // Member Variables

    var listener: AllowContentListener? = null
    /**
     * Returned by getScreenType; because it is not NA, the base onStart tracks this screen with
     * the map from getAnalyticsParams.
     */
    private val screenType2 = ScreenName.ContentAllowModal

    interface AllowContentListener { fun onPrimaryAction(); fun onSecondaryAction() }

    // LifeCycle Methods

    final override fun onResume() {
        super.onResume()
        // This runs after the base onResume, so on a tablet this layout replaces any size set
        // there. Example: a 2000x1200 window gives a 1000x840 dialog.
        if (resources.isTablet) {
            val width: Int
            val height: Int
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val windowMetrics = requireActivity().windowManager.currentWindowMetrics
                width = windowMetrics.bounds.width()
                height = windowMetrics.bounds.height()
            } else {
                val displayMetrics = DisplayMetrics()
                requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
                width = displayMetrics.widthPixels
                height = displayMetrics.heightPixels
            }
            dialog?.window?.setLayout((width * 0.5).toInt(), (height * 0.7).toInt())
        }
    }

    final override fun createView(root: ViewGroup): View {
        val layoutInflater = LayoutInflater.from(root.context)
        val view = layoutInflater.inflate(R.layout.layout_sensical_allow_content_dialog, null, false)

        val title = view.findViewById<TextView>(R.id.tvTitle)
        val body = view.findViewById<TextView>(R.id.tvBody)
        val action1 = view.findViewById<TextView>(R.id.btnAction)
        val action2 = view.findViewById<TextView>(R.id.btnAction2)

        arguments?.let { bundle ->
            val titleText = bundle.getString("CONTENT_TITLE")
            if (titleText.isNullOrEmpty()) {
                // INVISIBLE rather than GONE, so a hidden element keeps its space and the other
                // views do not shift.
                title.visibility = View.INVISIBLE
            } else {
                title.text = bundle.getString("CONTENT_TITLE")
            }
            val contentBody = bundle.getString("CONTENT_BODY")
            if (contentBody.isNullOrEmpty()) {
                body.visibility = View.INVISIBLE
            } else {
                body.text = bundle.getString("CONTENT_BODY")
            }
            val contentAction = bundle.getString("CONTENT_ACTION")
            if (contentAction.isNullOrEmpty()) {
                action1.visibility = View.INVISIBLE
            } else {
                action1.text = bundle.getString("CONTENT_ACTION")
                action1.setOnClickListener(SecondaryActionClickListener(this))
            }
            val contentAction2 = bundle.getString("CONTENT_ACTION_2")
            if (contentAction2.isNullOrEmpty()) {
                action2.visibility = View.INVISIBLE
            } else {
                action2.text = bundle.getString("CONTENT_ACTION_2")
                action2.setOnClickListener(PrimaryActionClickListener(this))
            }
            // On TV the dismiss listener replaces any listener set on action2 above, so the second
            // button then only triggers DismissSheetClickListener.
            if (DeviceInfo.isTvDevice(root.context)) {
                action1?.let {
                    action2.setOnClickListener(DismissSheetClickListener(this))
                }
            }
        }
        return view
    }

    final override fun getAnalyticsParams(): Map<EventField, String>? {
        arguments?.let { bundle ->
            bundle.getString("CONTENT_ID")?.let { id ->
                val key = if (arguments?.getBoolean("CONTENT_IS_SHOW") == true) { EventField.SeriesId } else { EventField.VideoId }
                return mapOf(key to id)
            }
        }
        return null
    }

    final override fun getTitle(): String? { return null }
    final override fun onContentReady() { }
    final override fun getScreenType(): ScreenName { return screenType2 }
    final override fun onDismissAction() { dismiss() }

}
