/*
 * Handles content updates for one of two fragments chosen by type. For the home fragment, a
 * sponsored tile opens a welcome modal dialog unless shared preferences already record it for that
 * tile id and age group. The dialog's three buttons get their own listeners, a screen view is
 * recorded, and the tile is then marked as shown. For the other fragment, every email address in a
 * text becomes a clickable span routed to an email handler, and link movement is enabled so the
 * spans receive taps.
 */
package com.bravolor.mobile.layout.home

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.Patterns
import androidx.lifecycle.Observer
import analytics3.EventField
import analytics3.ScreenName
import app.config.SponsoredTile
import app.databinding2.UrlTextBlockBinding
import com.bravolor.common.ui.dialog.WelcomeModalDialog
import com.bravolor.mobile.base.viewmodel.BaseViewModelFragment
import com.bravolor.mobile.layout.urltextblock.EmailClickHandler
import com.bravolor.mobile.layout.urltextblock.UrlTextFragment
import device.isTrue

// type 0 serves a HomeFragment, any other type a UrlTextFragment
class WelcomeModalObserver(private val owner: BaseViewModelFragment<*, *>, private val type: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when(type) {
            0 -> {
                owner as HomeFragment
                value as SponsoredTile
                // The age group is the view model's container index as text, so index 2 with tile
                // id abc is stored under the key "abc:2".
                val ageGroup = "${owner.viewModel.containerIndex}"
                // The modal is shown once per tile and age group
                if(!owner.context?.getSharedPreferences("PREF_WELCOME_MODAL", Context.MODE_PRIVATE)?.getBoolean("${value.metadata.id}:$ageGroup", false).isTrue()) {
                    // Arguments are set before show, since a fragment's arguments are meant to be
                    // fixed before it is added.
                    WelcomeModalDialog().also { dialog ->
                        dialog.arguments = Bundle().apply {
                            putString("arg_sponsor_text", value.sponsorText)
                            putString("arg_title", value.displayText)
                            putString("arg_button_text", value.buttonText)
                            putString("arg_button_dismiss_text", value.buttonDismissText)
                            putString("arg_sponsor_logo_url", value.sponsorLogoUrl)
                            putString("arg_image_url", value.imageUrl)
                            putString("arg_sponsor_content", value.displaySubtext)
                            putBoolean("arg_display_play_button", value.isButtonVisible)
                            putBoolean("arg_display_action_button", value.isTileEnabled)
                            putBoolean("arg_display_dismiss_button", value.isDismissible)
                        }
                        // Primary and secondary clicks both navigate and record a CTA, while close
                        // only records a cancel event.
                        dialog.onPrimaryClick = WelcomeModalAcceptListener(owner, value, ageGroup)
                        dialog.onCloseClick = WelcomeModalCancelListener(owner, value, ageGroup)
                        dialog.onSecondaryClick = WelcomeModalDismissListener(owner, value, ageGroup)
                        dialog.show(owner.childFragmentManager, "SensicalWelcomeModalDialog")
                        // The screen view is recorded right after show, once per displayed modal.
                        owner.viewModel.analytics.trackScreen(screen = ScreenName.WelcomeModal, params = mapOf(EventField.PageName to "CTA Welcome Modal", EventField.AgeGroup to ageGroup))
                        // The flag is written synchronously with commit after the dialog is shown.
                        // With no context nothing is written, so the modal can appear again on a
                        // later update.
                        owner.context?.getSharedPreferences("PREF_WELCOME_MODAL", Context.MODE_PRIVATE)?.edit()?.putBoolean("${value.metadata.id}:$ageGroup", true)?.commit()
                    }
                }
            }
            else -> {
                owner as UrlTextFragment
                value as String
                (owner.binding!! as UrlTextBlockBinding).titleView.text = value.addClickableSpans(context = owner.requireContext(), pattern = Patterns.EMAIL_ADDRESS, handler = EmailClickHandler(owner))
                (owner.binding!! as UrlTextBlockBinding).titleView.movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }
}

/** The text with every match of [pattern] made a LinkSpan that passes the matched text to [handler]. */
private fun String.addClickableSpans(context: Context, pattern: java.util.regex.Pattern, handler: (String) -> Unit): android.text.SpannableString =
    android.text.SpannableString(this).apply {
        // The matcher runs over the plain string while the spans go onto the SpannableString; both
        // hold the same text, so the offsets line up.
        val matcher = pattern.matcher(this@addClickableSpans)
        // Matches do not overlap, and a text with no address gets no spans and stays plain.
        while (matcher.find()) {
            val span = com.bravolor.utils.extensions.LinkSpan(handler, Triple(matcher.start(), matcher.end(), matcher.group()), context)
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the link.
            setSpan(span, matcher.start(), matcher.end(), android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
