/*
 * Acts as the click action for each e-mail link in the FAQ text. It opens an app chooser with a
 * mail draft addressed to the clicked address.
 */
package com.bravolor.mobile.layout.parentalzone.faq

import android.content.Intent
import android.net.Uri

class EmailClickHandler(private val fragment: FaqFragment): (String) -> Unit {
    override fun invoke(t: String) {
        // Opening a mail intent with the email address
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            type = "text/plain"
            data = Uri.parse("mailto:$t")
            putExtra(Intent.EXTRA_EMAIL, t)
        }

        fragment.startActivity(Intent.createChooser(intent, "Send Email"))
    }
}
