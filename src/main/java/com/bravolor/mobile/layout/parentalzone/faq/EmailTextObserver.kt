package com.bravolor.mobile.layout.parentalzone.faq

import android.text.method.LinkMovementMethod
import android.util.Patterns
import androidx.lifecycle.Observer
import androidx.navigation.fragment.a_2
import databinding.FragmentFaqBinding

/**
 * Both writes assume binding is non-null and a FragmentFaqBinding; otherwise onChanged throws.
 */
class EmailTextObserver(private val fragment: FaqFragment): Observer<String> {
    override fun onChanged(t: String) {
        // Turn the e-mail addresses in the text into clickable links
        (fragment.binding!! as FragmentFaqBinding).titleText.text = a_2.d(
            t,
            fragment.requireContext(),
            Patterns.EMAIL_ADDRESS,
            EmailClickHandler(fragment)
        )
        // Set the movement method to link movement so that the links are clickable
        (fragment.binding!! as FragmentFaqBinding).titleText.movementMethod = LinkMovementMethod.getInstance()
    }
}
