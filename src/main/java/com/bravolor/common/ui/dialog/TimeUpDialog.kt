/*
 * Shows the time's-up screen from a data-bound layout with one action button, whose click goes to
 * ConfirmActionClickListener with this dialog. On tablets onStart resizes the window to half the
 * screen in each direction. It reports the TimesUp screen type and a title read from the
 * time_up_title resource. Its dismiss action simply closes it. An id-to-view cache, emptied when
 * the view is destroyed, backs findCachedViewById.
 */
package com.bravolor.common.ui.dialog

import android.os.Build
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import analytics3.ScreenName
import app.databinding.LayoutSensicalTimeUpDialogBinding
import tv.sensical.android.R

class TimeUpDialog: BaseSensicalDialog() {

    companion object {
        val TAG: String? = TimeUpDialog::class.simpleName
    }

    private val dialogType = ScreenName.TimesUp

    var listener: RendaRiaDialogHolder? = null

    // On tablets the dialog takes half of the screen width and height
    override fun onStart() {
        super.onStart()
        // Resizing happens only on tablets; otherwise the size set by super.onStart()
        // stays.
        if(resources.isTablet) {
            val width: Int
            val height: Int

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // activity!! throws if the dialog is not attached when onStart runs.
                val display = activity!!.windowManager.currentWindowMetrics
                width = display.bounds.width()
                height = display.bounds.height()
            } else {
                val displayMetrics = DisplayMetrics()
                activity!!.windowManager.defaultDisplay.getMetrics(displayMetrics)
                width = displayMetrics.widthPixels
                height = displayMetrics.heightPixels
            }
            // Example: a 1200 x 1920 px window gives a 600 x 960 px dialog, with fractions
            // truncated.
            dialog?.window?.setLayout(
                (width * 0.5).toInt(),
                (height * 0.5).toInt()
            )
        }
    }

    /**
     * Only non-null lookups are cached, so a missing id is searched again each time, and before
     * creation the lookup returns null.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    override fun findCachedViewById(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = this.view?.findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCachedViews()
    }

    override fun clearCachedViews() {
        viewCache.clear()
    }

    override fun createView(container: ViewGroup): View {
        val inflater = LayoutInflater.from(context)

        // Passing the container with attachToRoot false lets the container produce layout params
        // for the root without adding it; adding the view is left to the caller of createView.
        val binding = DataBindingUtil.inflate<LayoutSensicalTimeUpDialogBinding>(inflater, R.layout.layout_sensical_time_up_dialog,
            container,
            false
        )
        binding.actionButton.setOnClickListener(
            ConfirmActionClickListener(
                this
            )
        )

        return binding.root
    }

    override fun onDismissAction() {
        this.dismiss()
    }

    override fun onContentReady() {}

    override fun getScreenType(): ScreenName {
        return dialogType
    }

    /**
     * The title is read from resources on every call, which throws if the fragment is not
     * attached.
     */
    override fun getTitle(): String {
        return resources.getString(R.string.time_up_title)
    }

}
