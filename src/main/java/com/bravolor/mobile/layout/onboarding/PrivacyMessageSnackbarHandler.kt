/*
 * Shows the age-verification privacy message as a long snackbar with a custom layout. The privacy
 * phrase inside the message is bolded and given a VerifyAgeLinkSpan, the stock snackbar background
 * and padding are cleared, and a close button is wired to the snackbar. The Boolean argument is
 * ignored.
 */
package com.bravolor.mobile.layout.onboarding

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import tv.sensical.android.R

class PrivacyMessageSnackbarHandler(private val fragment: OnBoardingVerifyAgeFragment) :
    (Boolean) -> Unit {

    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun invoke(value: Boolean) {
        val message = SpannableString(fragment.getString(R.string.step_1_privacy_message))
        val boldText = fragment.getString(R.string.step_3_terms_acceptance_privacy_span)
        // The message string must contain the span text; otherwise indexOf gives -1, which setSpan
        // rejects.
        val startIndex = message.indexOf(boldText)

        message.setSpan(
            StyleSpan(android.graphics.Typeface.BOLD),
            startIndex,
            startIndex + boldText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The link span covers the same range as the bold span, so the emphasised words are
        // exactly the link.
        message.setSpan(
            VerifyAgeLinkSpan(fragment),
            startIndex,
            startIndex + boldText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The snackbar's own text is empty because the visible message comes from the inflated
        // custom view.
        val snackbar = Snackbar.make(fragment.requireView(), "", Snackbar.LENGTH_LONG)

        val snackbarView = snackbar.view
        snackbarView.setBackgroundColor(Color.TRANSPARENT)
        // DEFAULT_CODE is 0 here; it zeroes the padding so the custom view fills the snackbar edge
        // to edge.
        snackbarView.setPadding(DEFAULT_CODE, DEFAULT_CODE, DEFAULT_CODE, DEFAULT_CODE)

        val customView = fragment.layoutInflater.inflate(R.layout.custom_snack_text_window, null)

        val text: TextView? = customView.findViewById(R.id.textView)
        text?.let {
            it.text = message
            // A movement method is needed for spans in a TextView to receive taps.
            it.movementMethod = LinkMovementMethod.getInstance()
        }

        val closeButton: View? = customView.findViewById(R.id.closeImageView)
        closeButton?.setOnClickListener(SnackbarDismissListener(snackbar))

        // This cast relies on the snackbar view sitting in a parent that gives it FrameLayout
        // params; its width is stretched to the full parent.
        val parentParams = snackbarView.layoutParams as FrameLayout.LayoutParams
        parentParams.width = FrameLayout.LayoutParams.MATCH_PARENT

        val customParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        customView.layoutParams = customParams

        (snackbarView as Snackbar.SnackbarLayout).addView(customView, DEFAULT_CODE)

        snackbar.addCallback(SnackbarCallback())
        snackbar.show()
    }
}
