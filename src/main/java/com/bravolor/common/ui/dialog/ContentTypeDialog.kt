/*
 * Builds a content-type explanation dialog from its arguments bundle. The age_group, kid_name and
 * logo_url arguments choose the text and the logo, and the view is built on each createView call.
 * Dismissing only closes the dialog.
 */
package com.bravolor.common.ui.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import org.koin.android.ext.android.inject
import tv.sensical.android.R

/**
 * Dialog explaining the type of content shown for a kid's age group
 */
class ContentTypeDialog : BaseSensicalDialog() {

    /**
     * Resolved lazily from Koin on first access, which happens only when a non-empty logo URL must
     * be loaded.
     */
    private val glideManager: com.bumptech.glide.RequestManager by inject()

    override fun onContentReady() {
    }

    override val titleText: String?
        get() = null

    override fun createView(parent: ViewGroup): View {
        // Inflated with a null root, so the layout's root view does not get its XML layout params
        // applied here.
        val contentView = LayoutInflater.from(parent.context).inflate(
            R.layout.layout_content_type_dialog,
            null,
            false,
        )

        val title = contentView.findViewById<TextView>(R.id.titleTextView)
        title?.text = parent.context.getString(R.string.sensical_content_type_title)

        // A missing age_group argument reads as 0.
        val ageGroup =
            arguments?.getInt("age_group") ?: 0
        val contentText =
            contentView.findViewById<TextView>(R.id.contentTextView)
        // Anything not in 2..4 or 5..7 falls through to the 8-to-10 text, so unknown groups get
        // that copy.
        contentText?.text =
            when {
                // Example: age_group 3 picks the 2-to-4 text, formatted with kid_name, which may
                // be null when that argument is absent.
                ageGroup in 2..4 -> parent.context.getString(
                    R.string.sensical_content_type_2_to_4,
                    arguments?.getString("kid_name"),
                )

                ageGroup in 5..7 -> parent.context.getString(
                    R.string.sensical_content_type_5_to_7,
                    arguments?.getString("kid_name"),
                )

                else -> parent.context.getString(
                    R.string.sensical_content_type_8_to_10,
                    arguments?.getString("kid_name"),
                )
            }

        // A missing or empty logo_url shows the bundled logo; any other value is loaded through
        // Glide and center-cropped into the view.
        val logoUrl = arguments?.getString("logo_url") ?: ""
        val logo = contentView.findViewById<ImageView>(R.id.sensicalLogo)
        if (logo != null) {
            if (logoUrl.isEmpty()) {
                logo.setImageResource(R.drawable.ic_sensical_logo)
            } else {
                glideManager
                    .load(logoUrl)
                    .centerCrop()
                    .into(logo)
            }
        }

        return contentView
    }

    override fun onDismissAction() {
        dismiss()
    }

    companion object {
        val TAG = ContentTypeDialog::class.java.simpleName
    }
}
