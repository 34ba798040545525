/*
 * Builds an age-group dialog from its argument strings: an image, three text lines and an action
 * button. Each is set INVISIBLE, keeping its space, when its string is missing or empty. The
 * action button reports to callback.onConfirm through ModalClickListener kind 0. On tablets the
 * window is resized to half the screen width and 70% of its height, and the optional close button
 * dismisses the dialog. Views found through findCachedViewById are kept until onDestroyView clears
 * the cache.
 */
package com.bravolor.common.ui.dialog

import android.os.Build
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.RequestManager
import org.koin.core.component.inject
import tv.sensical.android.R

open class AgeGroupDialog : BaseSensicalDialog()
{
    companion object {
        val TAG: String = AgeGroupDialog::class.java.simpleName
    }

    private val imageLoader: RequestManager by inject()

    /**
     * Nullable and set from outside; with no callback, the action button click does nothing.
     */
    var callback: AgeGroupDialogCallback? = null

    override fun onStart() {
        super.onStart()
        // The resize runs in onStart after super, once the dialog window exists; for example, a
        // 1600×2560 window gives an 800×1792 dialog.
        if (resources.isTablet) {
            val deviceWidth: Int
            val deviceHeight: Int
            // API 30 and above read the current window bounds, while older versions read the
            // default display metrics; both need an attached activity, or activity!! throws.
            if (Build.VERSION.SDK_INT >= 30) {
                val currentWindowMetrics = activity!!.windowManager.currentWindowMetrics
                deviceWidth = currentWindowMetrics.bounds.width()
                deviceHeight = currentWindowMetrics.bounds.height()
            } else {
                val metrics = DisplayMetrics()
                activity!!.windowManager.defaultDisplay.getMetrics(metrics)
                deviceWidth = metrics.widthPixels
                deviceHeight = metrics.heightPixels
            }
            val dialogWidth = (deviceWidth * 0.5).toInt()
            val dialogHeight = (deviceHeight * 0.7).toInt()

            dialog?.window?.setLayout(dialogWidth, dialogHeight)
        }
    }

    interface AgeGroupDialogCallback {
        fun onConfirm()
        fun onCancel()
    }

    private val viewCache2 = mutableMapOf<Int, View?>() // cache of found views by id
    override fun findCachedViewById(id: Int): View? {
        // Only non-null results are stored, so an id missing from the layout is searched again on
        // every call.
        return viewCache2[id] ?: view?.findViewById<View>(id)?.also {
            viewCache2[id] = it
        }
    }

    override fun createView(viewGroup: ViewGroup): View {
        val li = LayoutInflater.from(viewGroup.context)
        // Inflating with no parent means the root's XML layout params are not applied here.
        val view = li.inflate(R.layout.layout_sensical_age_group_dialog, null, false)

        val ivDialogImage: ImageView = view.findViewById(R.id.ivDialogImage)
        val tvInfo1: TextView = view.findViewById(R.id.tvInfo1)
        val tvInfo2: TextView = view.findViewById(R.id.tvInfo2)
        val tvInfo3: TextView = view.findViewById(R.id.tvInfo3)
        val btnAction: Button = view.findViewById(R.id.btnAction)
        // Typed nullable, so a layout without this id is tolerated.
        val btnClose: Button? = view.findViewById(R.id.btnClose)
        val args = arguments
        // Without arguments, every view keeps its inflated state and no click listener is
        // attached.
        if (args != null) {
            when (args.getString("CONTENT_DIALOG_IMAGE").isNullOrEmpty()) {
                true -> ivDialogImage.visibility = View.INVISIBLE
                else -> loadImage(ivDialogImage, args.getString("CONTENT_DIALOG_IMAGE"))
            }

            when (args.getString("CONTENT_INFO_1").isNullOrEmpty()) {
                true -> tvInfo1.visibility = View.INVISIBLE
                else -> tvInfo1.text = args.getString("CONTENT_INFO_1")
            }
            when (args.getString("CONTENT_INFO_2").isNullOrEmpty()) {
                true -> tvInfo2.visibility = View.INVISIBLE
                else -> tvInfo2.text = args.getString("CONTENT_INFO_2")
            }

            when (args.getString("CONTENT_INFO_3").isNullOrEmpty()) {
                true -> tvInfo3.visibility = View.INVISIBLE
                else -> tvInfo3.text = args.getString("CONTENT_INFO_3")
            }

            when (args.getString("CONTENT_ACTION_TEXT").isNullOrEmpty()) {
                true -> btnAction.visibility = View.INVISIBLE
                else -> {
                    btnAction.text = args.getString("CONTENT_ACTION_TEXT")
                    // Kind 0 makes ModalClickListener call this dialog's callback.onConfirm.
                    btnAction.setOnClickListener(ModalClickListener(0, this))
                }
            }


            // The close button gets a listener here only on tablets.
            if (viewGroup.resources.isTablet) {
                if (btnClose != null) {
                    btnClose.setOnClickListener(DismissClickListener(this))
                }
            }
        }
        return view
    }

    fun loadImage(imageView: ImageView, url: String?) {
        // Blank strings are skipped here, while createView hides the image only for null or empty
        // ones. A whitespace-only image argument therefore leaves the image visible with nothing
        // loaded.
        if (!url.isNullOrBlank()) {
            imageLoader
                .load(url)
                .into(imageView)
        }
    }

    override fun onContentReady() {}

    override fun onDismissAction() {
        dismiss()
    }

    override fun getTitle(): String? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing drops references to the destroyed view hierarchy, so a recreated view is not
        // served stale views.
        clearCachedViews()
    }

    override fun clearCachedViews() {
        viewCache2.clear()
    }
}
