/*
 * Makes a clickable text span drawn underlined in the blue75 color; a tap passes the third value
 * of textProvider to onClick.
 */
package com.bravolor.utils.extensions

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import tv.sensical.android.R

class LinkSpan(
    val onClick: (String) -> Unit,
    val textProvider: Triple<Int, Int, String>,
    val context: Context
) : ClickableSpan() {
    /**
     * Holds a color resource id, which is resolved through the context on each draw.
     */
    val linkColor = R.color.blue75

    override fun onClick(widget: View) {
        widget.cancelPendingInputEvents()
        onClick.invoke(textProvider.third)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = true
        ds.color = ContextCompat.getColor(context, linkColor)
    }
}
