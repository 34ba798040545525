/*
 * Shows a sponsored welcome modal whose texts, images and visibility flags all come from the
 * arguments bundle. createView fills the views and wires four clicks to listener objects, each
 * built with this dialog. onPrimaryClick, onSecondaryClick and onCloseClick are public settable
 * fields. The window has no title bar and does not close on a touch outside; getDialogWidth and
 * configureLayout set its size. viewCache2 keeps the views already looked up until onDestroyView
 * clears it.
 */
package com.bravolor.common.ui.dialog

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import tv.sensical.android.R

class WelcomeModalDialog : BaseSensicalDialog() {

    companion object {
        const val DEFAULT_REQUEST_CODE = 0
    }

    var onPrimaryClick: View.OnClickListener? = null
    var onSecondaryClick: View.OnClickListener? = null
    var onCloseClick: View.OnClickListener? = null

    val viewCache2: MutableMap<Int, View> = LinkedHashMap()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val created = super.onCreateDialog(savedInstanceState)
        // requestFeature must be called before the window has content, so it runs right after the
        // dialog is created.
        created.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return created
    }


    override fun createView(container: ViewGroup): View {
        val root = LayoutInflater.from(container.context)
            .inflate(R.layout.layout_welcome_modal, null, false)

        val tvSponsorText: TextView = root.findViewById(R.id.tvSponsoredBy)
        val tvTitle: TextView = root.findViewById(R.id.tvModalTitle)
        val tvPrimary: Button = root.findViewById(R.id.btnPrimary)
        val tvSecondary: Button = root.findViewById(R.id.btnDismiss)
        val tvDescription: TextView = root.findViewById(R.id.tvSponsoredContent)

        val ivClose: ImageView = root.findViewById(R.id.ivDismiss)
        val ivMain: ImageView = root.findViewById(R.id.ivWelcomeModal)
        val ivSponsor: ImageView = root.findViewById(R.id.ivSponsorIcon)
        val ivPlay: ImageView = root.findViewById(R.id.ivPlay)

        val rlImage: RelativeLayout = root.findViewById(R.id.rlImage)
        val rlSponsor: RelativeLayout = root.findViewById(R.id.rlSponsor)

        val viewoverlay: View = root.findViewById(R.id.viewModalBorder)

        // Fill the data we were supplied into their respective widget
        tvSponsorText.text = arguments?.getString("arg_sponsor_text") ?: ""
        tvTitle.text = arguments?.getString("arg_title") ?: ""
        tvPrimary.text = arguments?.getString("arg_button_text") ?: ""
        tvSecondary.text = arguments?.getString("arg_button_dismiss_text") ?: ""
        tvDescription.text = arguments?.getString("arg_sponsor_content") ?: ""

        // -- Set the required widgets callback
        tvPrimary.setOnClickListener (AgeConfigClickListener(0, this))
        // Like the primary button, each of these listeners is built with kind 0 and this dialog as
        // its target.
        tvSecondary.setOnClickListener(AgeConfigSecondaryClickListener(0, this))
        ivPlay.setOnClickListener(AvatarProfileClickListener(0, this))
        ivClose.setOnClickListener (DispatchClickListener(0, this))

        // Load and Set the image for ivMain
        Glide.with(root)
            .load(arguments?.getString("arg_image_url") ?: "")
            .transform(CenterCrop(), RoundedCorners(root.resources.getDimension(R.dimen.welcome_modal_image_corner_size).toInt()))
            .into(ivMain)

        // Load and set the image for the ivSponsor
        Glide.with(root)
            .load(arguments?.getString("arg_sponsor_logo_url") ?: "")
            .into(ivSponsor)

        // getBoolean returns false for a missing key, so the play icon and its overlay are made
        // VISIBLE only when the flag is true; otherwise they keep the visibility set in the
        // layout.
        if (arguments?.getBoolean("arg_display_play_button") == true) {
            ivPlay.visibility = View.VISIBLE
            viewoverlay.visibility = View.VISIBLE
        }


        // With this flag the text dismiss button replaces the close icon; without it, both keep
        // their layout visibility.
        if (arguments?.getBoolean("arg_display_dismiss_button") == true){

            tvSecondary.visibility = View.VISIBLE
            ivClose.visibility = View.GONE
        }

        // Only an empty sponsor text hides the sponsor row; a missing one gives null, the check is
        // false and the row stays.
        if (arguments?.getString("arg_sponsor_text")?.isEmpty() == true) {
            rlSponsor.visibility = View.GONE
        }

        return root
    }

    override fun findCachedViewById(id: Int): View? {
        val viewCache = viewCache2
        // A miss is not stored, so a view that appears later is still found.
        var cachedView = viewCache[id]

        if (cachedView == null) {
            cachedView = view?.findViewById(id)
            if (cachedView != null) {
                viewCache[id] = cachedView
            }
        }

        return cachedView
    }

    override fun getExitButtonVisibility(): Int {
        return View.GONE
    }

    /**
     * On tablets the width comes from the dimension; otherwise -1, the value of
     * MATCH_PARENT.
     */
    override fun getDialogWidth(): Int {
        return if (resources.isTablet) {
            resources.getDimension(R.dimen.welcome_modal_width).toInt()
        } else {
            -1
        }
    }

    override fun onDismissAction() {
        dismiss()
    }

    override fun onContentReady() {

    }

    override fun isLargeScreen(): Boolean {
        return true
    }

    /**
     * Makes the container's height wrap its content and removes its margins.
     */
    override fun configureLayout(container: FrameLayout) {
        if (Build.VERSION.SDK_INT >= 30) {
            val windowMetrics = requireActivity().windowManager.currentWindowMetrics
            windowMetrics.bounds.height()
        } else {
            val displayMetrics = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        }

        // as? gives null when the container's params are not ConstraintLayout ones, and apply is
        // then skipped.
        val params = container.layoutParams as? ConstraintLayout.LayoutParams?
        params?.apply {
            height = ConstraintLayout.LayoutParams.WRAP_CONTENT

            setMargins(0, 0, 0, 0)
        }

        // Reassigning the params makes the view apply the edited values.
        container.layoutParams = params
    }



    override fun getTitle(): String? {
        return null
    }

    /**
     * Taps outside the window leave the modal open.
     */
    override fun isCancelableOnTouchOutside(): Boolean {
        return false
    }

    override fun clearCachedViews() {
        viewCache2.clear()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so that views from the old hierarchy are not reused.
        clearCachedViews()
    }
}
