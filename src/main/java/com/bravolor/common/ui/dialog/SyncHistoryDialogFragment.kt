/*
 * Shows a prompt offering to sync watch history, with its text taken from fragment arguments that
 * SyncHistoryDialogFactory copies out of a DataModel. createView inflates the layout, fills the
 * description's placeholders, sets both button labels and attaches whichever click listeners are
 * set. The listeners are plain properties rather than arguments, so they must be assigned on the
 * instance before createView runs.
 */
package com.bravolor.common.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.PromptBaseBinding
import tv.sensical.android.R

/**
 * This is a custom dialog offering to sync the recently watched history; the placeholders of the description are filled from the arguments
 * */
class SyncHistoryDialogFragment : BaseSensicalDialog() {
    override fun onDismissAction() {
        dismiss()
    }

    /**
     * Read only once, in createView; assigning a listener after the view exists does not reach the
     * buttons.
     */
    var negativeListener: View.OnClickListener? = null
    var affirmativeListener: View.OnClickListener? = null

    override fun onContentReady() {
    }

    private lateinit var binding: PromptBaseBinding

    override fun createView(container: ViewGroup): View {
        // The view is inflated without attaching it to container; the root is returned to the
        // caller instead.
        binding = DataBindingUtil.inflate(LayoutInflater.from(requireContext()),R.layout.layout_sensical_sync_recently_watched_history, container, false)
        val description =
            arguments?.getString(arg_desc) ?: ""

        val ageGroup =
            arguments?.getString(arg_age_group) ?: ""
        // getInt yields 0 for a missing key, so the elvis fallback only applies when there are no
        // arguments at all.
        val assetsWatched = arguments?.getInt(arg_assets_watched) ?: 0

        val historyStored = arguments?.getInt(arg_bookmarks_stored) ?: 0

        // Each replace covers every occurrence, e.g. "{{assetsWatched}} shows for {{ageGroup}}"
        // with 5 and "Kids" becomes "5 shows for Kids"; unknown placeholders stay as written.
        description
            .replace("{{ageGroup}}", ageGroup)
            .replace("{{assetsWatched}}", assetsWatched.toString())
            .replace("{{bookmarksStored}}", historyStored.toString())
            .apply {
                binding.descriptionText.text = this
            }

        val affirmative =
            arguments?.getString(arg_affirmative) ?: ""
        binding.affirmativeButton.text = affirmative

        val negative =
            arguments?.getString(arg_negative) ?: ""
        binding.negativeButton.text = negative

        // A null listener leaves that button with no click handler.
        negativeListener?.apply {
            binding.negativeButton.setOnClickListener(this)
        }
        affirmativeListener?.apply {
            binding.affirmativeButton.setOnClickListener(this)
        }
        return binding.root
    }

    override fun getExitButtonVisibility(): Int = View.GONE

    /**
     * Falls back to an empty title when no title argument was stored.
     */
    override fun getTitle(): String = kotlin.run { arguments?.getString(arg_title) ?: "" }

    /**
     * Returns the age group argument, or an empty string when it is absent.
     */
    override fun toString(): String = arguments?.getString(arg_age_group) ?: ""

    /**
     * These keys pair each putString or putInt in the factory with its read in createView and
     * getTitle.
     */
    companion object {
        private const val arg_title = "arg_title"
        private const val arg_desc = "arg_desc"
        private const val arg_negative = "arg_negative"
        private const val arg_affirmative = "arg_affirmative"
        private const val arg_age_group = "arg_age_group"
        private const val arg_assets_watched = "arg_assets_watched"
        private const val arg_bookmarks_stored = "arg_bookmarks_stored"
    }

    object SyncHistoryDialogFactory {
        /**
         * The returned fragment carries only the text and counts, so callers still need to set the
         * two listeners on it.
         */
        fun create(model: DataModel): SyncHistoryDialogFragment {

            val dialogFragment = SyncHistoryDialogFragment()
            val bundle = Bundle().apply {
                putString(arg_title, model.title)
                putString(arg_desc, model.description)
                putString(arg_negative, model.ctaNo)
                putString(arg_affirmative, model.ctaYes)
                putString(arg_age_group, model.ageGroup)
                putInt(arg_assets_watched, model.assetsWatched)
                putInt(arg_bookmarks_stored, model.bookmarksStored)
            }
            dialogFragment.arguments = bundle
            return dialogFragment
        }
    }

    /**
     * The two counts are written into the description as decimal text.
     */
    data class  DataModel(
        val ctaNo: String,
        val ctaYes: String,
        val title: String,
        val description: String,
        val ageGroup: String,
        val assetsWatched: Int,
        val bookmarksStored: Int)
}
