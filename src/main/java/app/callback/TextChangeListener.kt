package app.callback

/**
 * Text-change listener of the generated binding classes: forwards a field's new text to the
 * binding as [TextChangeHandler.onTextChanged].
 */
class TextChangeListener(private val handler: TextChangeHandler) {

    /** Implemented by a binding class; receives the field's text after each change. */
    interface TextChangeHandler {
        fun onTextChanged(text: String)
    }

    fun onTextChanged(text: String) = handler.onTextChanged(text)
}
