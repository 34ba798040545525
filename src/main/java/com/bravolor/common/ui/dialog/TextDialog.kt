/*
 * Shows a single block of text under a title; newInstance passes both in through the arguments.
 * getTitle reads the title back. onResume compares that title with two string resources to choose
 * which screen to report to analytics. A title that matches neither resource reports nothing.
 */
package com.bravolor.common.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import analytics3.ScreenName
import app.databinding.SingleTextBinding
import tv.sensical.android.R

/**
 *   Simple Dialog supports changing title and text content
 */
class TextDialog : BaseSensicalDialog() {


    companion object Factory {
        const val DEFAULT_REQUEST_CODE = 0x000

        /**
         * The title may be null; getTitle then turns it into an empty string.
         */
        fun newInstance(title: String?, text: String): TextDialog {
            val dialog = TextDialog()
            val bundle = Bundle()
            bundle.putString("arg_title", title)
            bundle.putString("arg_text", text)
            dialog.arguments = bundle
            return dialog
        }
    }

    val viewCache2: MutableMap<Int, View> = LinkedHashMap()

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the dialog reports the screen again.
        when (getTitle()) {

            resources.getString(R.string.parent_zone_option_policy) -> {
                presenterLazy.value.trackScreen(ScreenName.PrivacyPolicyPreview, null)
            }

            resources.getString(R.string.parent_zone_option_terms) -> {
                presenterLazy.value.trackScreen(ScreenName.TermsUsePreview, null)
            }
        }
    }

    override fun findCachedViewById(id: Int): View? {
        val viewCache = viewCache2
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

        // Inflated against the container so its layout params apply, but not attached, because the
        // root is returned to the caller.
        val binding = DataBindingUtil.inflate<SingleTextBinding>(
            LayoutInflater.from(context),
            R.layout.layout_text_dialog,
            container,
            false
        )

        // A missing text argument shows as an empty message.
        binding.messageText.text = ((arguments?.getString("arg_text")).orEmpty())


        return binding.root
    }

    override fun onDismissAction() {
        dismiss()
    }

    override fun onContentReady() {

    }
    override fun getTitle(): String {
        return ((arguments?.getString("arg_title")).orEmpty())
    }

    override fun clearCachedViews() {
        viewCache2.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so that views from the old hierarchy are not returned later.
        clearCachedViews()
    }
}
