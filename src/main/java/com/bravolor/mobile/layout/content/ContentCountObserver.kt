/*
 * Reacts to the shared season index count by writing a subtitle into the content details header.
 * The subtitle uses the podcast count string or the video count string, chosen by the view model's
 * isPodcast flag, and the header action label is reset to its collapsed form.
 */
package com.bravolor.mobile.layout.content

import android.util.Log
import androidx.lifecycle.Observer
import app.databinding2.ContentBinding
import java.text.MessageFormat
import tv.sensical.android.R

class ContentCountObserver(
    private val fragment: ContentDetailsFragment,
    private val viewModel: ContentDetailsViewModel
) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        Log.d("ContentDetailsFragment", "Loaded")
        // A null count leaves the header as it is; a non-null value that is not an Int throws on
        // this cast.
        val count = t as Int?
        if (count != null) {
            (fragment.binding!! as ContentBinding).headerView.textSubtitle.text =
                if (viewModel.isPodcast) MessageFormat.format(
                    fragment.getString(R.string.podcast_count_format),
                    count
                ) else
                    MessageFormat.format(fragment.getString(R.string.video_count_format), count)

            (fragment.binding!! as ContentBinding).headerView.thirdTextView.text =
                fragment.getActionLabel(false)
        }
    }
}
