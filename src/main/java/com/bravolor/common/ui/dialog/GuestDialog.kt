/*
 * Builds a dialog for guest users from arguments: an image, a title, three info lines, an action
 * button and an optional sign-in line. Each part is hidden when its string argument is missing or
 * empty. The sign-in line appears only when the CONTENT_SHOW_SIGNIN flag is true. It then
 * highlights the guest_dialog_span text inside it, as HTML on tablets and as in-place spans on
 * other devices. The action button routes to CancelClickListener2 and the sign-in line to
 * ActionClickListener, both given this dialog. A lazily filled per-id view cache backs
 * findCachedViewById and is emptied in onDestroyView.
 */
package com.bravolor.common.ui.dialog

import android.graphics.Typeface
import android.text.Html
import android.text.Spannable
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat as ColorCompat
import tv.sensical.android.R

class GuestDialog: AgeGroupDialog()  {

    companion object {
        const val DEFAULT_FLAG4 = 0
    }

    /**
     * Nulls are never stored, so an id that is not found is looked up again on each call.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    override fun findCachedViewById(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = this.view?.findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCachedViews()
    }

    override fun clearCachedViews() {
        viewCache.clear()
    }

    override fun createView(container: ViewGroup): View {
        val inflater = LayoutInflater.from(container.context)
        val rootView = inflater.inflate(R.layout.layout_sensical_guest_dialog_mobile,
            null, false)

        val ivDialogImage = rootView.findViewById<ImageView>(R.id.ivDialogImage)
        val tvTitle = rootView.findViewById<TextView>(R.id.tvTitle)
        val tvInfo1 = rootView.findViewById<TextView>(R.id.tvInfo1)
        val tvInfo2 = rootView.findViewById<TextView>(R.id.tvInfo2)
        val tvInfo3 = rootView.findViewById<TextView>(R.id.tvInfo3)
        val tvAction = rootView.findViewById<Button>(R.id.btnAction)
        val tvSignIn = rootView.findViewById<TextView>(R.id.tvSignIn)

        arguments?.run {
            // A missing or empty image argument hides the image but keeps its space; otherwise
            // loadImage receives the string as given.
            if(getString("CONTENT_DIALOG_IMAGE").isNullOrEmpty()) {
                ivDialogImage.visibility = View.INVISIBLE
            } else {
                loadImage(ivDialogImage, getString("CONTENT_DIALOG_IMAGE"))
            }

            if(getString("CONTENT_TITLE").isNullOrEmpty()) {
                tvTitle.visibility = View.INVISIBLE
            } else {
                tvTitle.text = getString("CONTENT_TITLE")
            }
            if(getString("CONTENT_INFO_1").isNullOrEmpty()) {
                tvInfo1.visibility = View.GONE
            } else {
                tvInfo1.text = getString("CONTENT_INFO_1")
            }
            if(getString("CONTENT_INFO_2").isNullOrEmpty()) {
                tvInfo2.visibility = View.INVISIBLE
            } else {
                tvInfo2.text = getString("CONTENT_INFO_2")
            }
            if(getString("CONTENT_INFO_3").isNullOrEmpty()) {
                tvInfo3.visibility = View.GONE
            } else {
                tvInfo3.text = getString("CONTENT_INFO_3")
            }

                // Without action text the button is hidden and gets no click listener, so it
                // cannot respond.
                if(getString("CONTENT_ACTION_TEXT").isNullOrEmpty()) {
                    tvAction.visibility = View.INVISIBLE
                } else {
                    tvAction.text = getString("CONTENT_ACTION_TEXT")
                    tvAction.setOnClickListener(CancelClickListener2(this@GuestDialog))
                }

                // getBoolean returns false for an absent key, so the sign-in line is hidden unless
                // the flag is passed as true.
                if(getBoolean("CONTENT_SHOW_SIGNIN")) {
                    if(resources.getBoolean(R.bool.isTablet)) {
                        // Tablets show the sign-in prompt as styled HTML
                        val text = getString(R.string.guest_dialog_span)
                        val currentText = tvSignIn.text
                        val startSpan = currentText.indexOf(text)
                        val fullText = getString(R.string.signin_text_dialog).substring(0, startSpan)
                        // The prefix is drawn bold gray and the span text in a fixed blue hex
                        // colour, joined by a space. This uses the flagless Html.fromHtml
                        // overload.
                        tvSignIn.setText(
                            Html.fromHtml(
                                "<b><font color='gray'>$fullText</font></b> " +
                                        "<font color='#2A77C4'>${getString(R.string.guest_dialog_span)}</font>"
                            ),
                            TextView.BufferType.SPANNABLE
                        )
                    } else {
                        // Setting the text with the SPANNABLE buffer type makes the cast below
                        // valid, so the spans are applied in place. If the span string is absent,
                        // startSpan is -1 and setSpan throws.
                        tvSignIn.setText(R.string.signin_text_dialog, TextView.BufferType.SPANNABLE)
                        val spannableText: Spannable = tvSignIn.text as Spannable
                        val text = getString(R.string.guest_dialog_span)
                        val startSpan = spannableText.indexOf(text)

                        spannableText.setSpan(
                            StyleSpan(Typeface.BOLD), startSpan,
                            startSpan + text.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        spannableText.setSpan(
                            ForegroundColorSpan(ColorCompat.getColor(requireContext(), R.color.blue100)),
                            startSpan,
                            startSpan + text.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }

                    // The listener covers the whole sign-in line, not just the highlighted words.
                    tvSignIn.setOnClickListener(
                        ActionClickListener(
                            this@GuestDialog
                        )
                    )
                } else {
                    tvSignIn.visibility = View.INVISIBLE
                }
        }
        return rootView
    }

}
