package com.bravolor.mobile.layout.parentalzone.faq

import android.text.method.LinkMovementMethod
import android.util.Patterns
import androidx.lifecycle.Observer
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import com.bravolor.utils.extensions.LinkSpan
import java.util.regex.Pattern
import app.databinding2.FaqBinding as FragmentFaqBinding

/**
 * Both writes assume binding is non-null and a FragmentFaqBinding; otherwise onChanged throws.
 */
class EmailTextObserver(private val fragment: FaqFragment): Observer<String> {
    override fun onChanged(t: String) {
        // Turn the e-mail addresses in the text into clickable links
        (fragment.binding!! as FragmentFaqBinding).titleText.text = linkify(
            t,
            fragment.requireContext(),
            Patterns.EMAIL_ADDRESS,
            EmailClickHandler(fragment)
        )
        // Set the movement method to link movement so that the links are clickable
        (fragment.binding!! as FragmentFaqBinding).titleText.movementMethod = LinkMovementMethod.getInstance()
    }
}

/**
 * The text with every match of [pattern] made a LinkSpan that passes the matched text to [onClick].
 */
private fun linkify(text: String, context: Context, pattern: Pattern, onClick: (String) -> Unit): SpannableString =
    SpannableString(text).apply {
        val matcher = pattern.matcher(text)
        while (matcher.find()) {
            val span = LinkSpan(onClick, Triple(matcher.start(), matcher.end(), matcher.group()), context)
            setSpan(span, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
