/*
 * Treats a view gaining focus as a click on the wrapped listener; losing focus does nothing.
 */
package app.ui.clicks

import android.view.View

class FocusClickListener(val listener : View.OnClickListener) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if(hasFocus){
            listener.onClick(v)
        }

    }
}
