/*
 * Shows an age-group prompt with one info line and one action button, both filled from the
 * arguments bundle. A click on the button goes through SwitchClickListener with kind 0, which
 * calls this dialog's callback. Whoever shows the dialog must set that callback, or the click does
 * nothing. onResume sizes the window each time the dialog returns to the foreground. viewCache2
 * keeps the views already looked up until onDestroyView clears it.
 */
package com.bravolor.common.ui.dialog

import android.os.Build
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import tv.sensical.android.R

class AgeGroupDialog2 : BaseSensicalDialog() {

    /**
     * Read only when the button is clicked, so it may be set after the button is wired.
     */
    var callback : AgeGroupCallback? = null

    val viewCache2: MutableMap<Int, View> = LinkedHashMap()

    companion object {
        const val DEFAULT_REQUEST_CODE = 0
    }

    override fun onResume() {
        super.onResume()

        // On tablets the window is half the width and 70% of the height; for
        // example 2000×1200 gives 1000×840.
        if (resources.isTablet) {

            val width: Int
            val height: Int


            // API 30 and up read the window's current bounds; older versions use the default
            // display's metrics.
            if (Build.VERSION.SDK_INT >= 30) {
                val windowMetrics = activity!!.windowManager.currentWindowMetrics
                width = windowMetrics.bounds.width()
                height = windowMetrics.bounds.height()
            } else {
                val displayMetrics = DisplayMetrics()
                val activity = activity!!
                activity.windowManager.defaultDisplay
                    .getMetrics(displayMetrics)

                width = displayMetrics.widthPixels
                height = displayMetrics.heightPixels
            }
            dialog?.window?.setLayout((0.5 * width).toInt(),(0.7 * height).toInt())

        } else {
            val displayMetrics = DisplayMetrics()
            val activity = activity!!
            activity.windowManager.defaultDisplay
                .getMetrics(displayMetrics)

            val width = displayMetrics.widthPixels
            val height = displayMetrics.heightPixels
            dialog?.window?.setLayout(width, (0.4 * height).toInt())
            dialog?.window?.setGravity(Gravity.BOTTOM)
        }
    }

    override fun findCachedViewById(id: Int): View? {
        val viewCache = viewCache2
        // A lookup that finds nothing is not stored, so it is tried again on the next call.
        var cachedView = viewCache[id]

        if (cachedView == null) {
            cachedView = view?.findViewById(id)
            if (cachedView != null) {
                viewCache[id] = cachedView
            }
        }

        return cachedView
    }

    override fun createView(container: ViewGroup): View {

        val view = LayoutInflater.from(container.context).inflate(R.layout.layout_sensical_age_group_dialog, null, false)
        val tvInfo: TextView = view.findViewById(R.id.tvInfo1)


        val btnAction: Button = view.findViewById(R.id.btnAction)


        // A missing or empty string makes its view INVISIBLE, so the view keeps its space in the
        // layout.
        arguments?.let {

            if (it.getString("CONTENT_INFO_1").isNullOrEmpty()) {
                tvInfo.visibility = View.INVISIBLE
            } else {
                tvInfo.text = it.getString("CONTENT_INFO_1")
            }

            if (it.getString("CONTENT_ACTION_TEXT").isNullOrEmpty()) {
                btnAction.visibility = View.INVISIBLE
            } else {
                btnAction.text = it.getString("CONTENT_ACTION_TEXT")
                // The listener is attached only when the button has text.
                btnAction.setOnClickListener(SwitchClickListener(0,this))
            }

        }

        return view
    }


    override fun onDismissAction() {
        dismiss()
    }

    override fun onContentReady() {

    }

    override fun getTitle(): String? {
        return null

    }

    override fun clearCachedViews() {
        viewCache2.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so that views from the destroyed hierarchy are not returned later.
        clearCachedViews()
    }



    interface AgeGroupCallback {

        fun onAction()
    }
}
