package callback

import android.view.View

/**
 * Click listener of the generated binding classes: forwards a view click to the binding as
 * [ClickCallback.onClick] with the number the binding gave this listener.
 */
class ClickListener(private val callback: ClickCallback, private val sourceId: Int) : View.OnClickListener {

    /** Implemented by a binding class; [sourceId] tells which of its listeners was clicked. */
    interface ClickCallback {
        fun onClick(sourceId: Int)
    }

    override fun onClick(v: View?) {
        callback.onClick(sourceId)
    }
}
