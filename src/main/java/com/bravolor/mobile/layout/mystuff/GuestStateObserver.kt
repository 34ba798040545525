/*
 * Switches the My Stuff screen between a guest view and a content view. For a guest it shows the
 * empty layout with a sign-in hint whose key phrase is bold and blue; otherwise it shows the
 * content layout. It dereferences the fragment's binding, so it must only fire while the
 * fragment's view exists. The fragment provides this by observing with viewLifecycleOwner.
 */
package com.bravolor.mobile.layout.mystuff

import android.graphics.Typeface
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.databinding2.MyStuffBinding
import tv.sensical.android.R

class GuestStateObserver(private val fragment: MyStuffFragment) :
    Observer<Boolean> {
    override fun onChanged(isGuest: Boolean) {
        if (isGuest) {
            with(fragment.binding!! as MyStuffBinding) {
                hintText.run {
                    // The SPANNABLE buffer type makes the TextView keep a Spannable, so the cast
                    // below can attach spans to its text.
                    setText(
                        R.string.signin_text_dialog,
                        TextView.BufferType.SPANNABLE
                    )

                    // make text in span bold and blue
                    (this.text as Spannable).run {
                        val span = fragment.getString(R.string.guest_dialog_span)
                        // Only the first occurrence of the phrase is styled. Both spans share one
                        // range: a start of 10 and a phrase length of 7 cover characters 10
                        // through 16, because the end index is exclusive.
                        val startIndex: Int = indexOf(span)
                        setSpan(
                            StyleSpan(Typeface.BOLD),
                            startIndex,
                            startIndex + span.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        setSpan(
                            ForegroundColorSpan(ContextCompat.getColor(fragment.requireContext(), R.color.blue100)),
                            startIndex,
                            startIndex + span.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }

                emptyLayout.visibility = View.VISIBLE
                contentLayout.visibility = View.GONE
            }
        } else with(fragment.binding!! as MyStuffBinding) {
            emptyLayout.visibility = View.GONE
            contentLayout.visibility = View.VISIBLE
        }
    }
}
