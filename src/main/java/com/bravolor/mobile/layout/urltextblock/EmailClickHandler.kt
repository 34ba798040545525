/*
 * Callback that opens an email compose screen for the address it is given, launched from the host
 * fragment.
 */
package com.bravolor.mobile.layout.urltextblock

import android.content.Intent
import android.net.Uri

class EmailClickHandler(private val hostFragment: UrlTextFragment) : (String) -> Unit {
    override fun invoke(emailAddress: String) {
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.type = "text/plain"
        intent.data = Uri.parse("mailto:$emailAddress")
        intent.putExtra(Intent.EXTRA_EMAIL, emailAddress)
        // The chooser lets the user pick which app sends the email.
        hostFragment.startActivity(Intent.createChooser(intent, "Send Email"))
    }

}
