package com.bravolor.common.ui

import app.callback.TextChangeListener

/** A field's text callback, (String) -> Unit, that passes the text on to a [TextChangeListener]. */
class SearchQueryListener(private val listener: TextChangeListener) : (String) -> Unit {
    override fun invoke(text: String) = listener.onTextChanged(text)
}
