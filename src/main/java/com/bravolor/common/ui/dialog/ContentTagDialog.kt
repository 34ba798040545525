/*
 * Shows a content-tag dialog built from an inflated layout. Its title, optional subtitle and
 * description come from string arguments, and on TV devices the OK button gets a close listener.
 */
package com.bravolor.common.ui.dialog

import analytics3.ScreenName
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.view.isVisible
import device.DeviceInfo
import tv.sensical.android.R

class ContentTagDialog : BaseSensicalDialog() {

    override fun getScreenType(): ScreenName = ScreenName.Benefits

    override fun onDismissAction() {
        dismiss()
    }

    override fun createView(container: ViewGroup): View {
        val view = LayoutInflater.from(container.context).inflate(
            R.layout.layout_content_tag_dialog,
            null,
            false
        )
        arguments?.let {
            // The subtitle view is made visible only when content_subTitle is non-null; an empty
            // string still shows it, with empty text.
            it.getString("content_subTitle")?.let {
                view.findViewById<TextView>(R.id.tvContentType)?.apply {
                    text = it
                    isVisible = true
                }
            }
        }
        // Assigned unconditionally, so a missing content_description sets the text to null and
        // clears any layout text.
        view.findViewById<TextView>(R.id.tvDescription)?.text =
            arguments?.getString("content_description")
        if (DeviceInfo.isTvDevice(container.context)) {
            view.findViewById<Button>(R.id.btnOk).setOnClickListener(
                CloseDialogClickListener(this@ContentTagDialog)
            )
        }

        return view
    }

    /**
     * A missing title or missing arguments yields an empty string, never null.
     */
    override fun getTitle(): String = arguments?.getString("content_title") ?: ""

    override fun onContentReady() {

    }

    companion object {
        val TAG: String? = ContentTagDialog::class.java.simpleName
    }
}
