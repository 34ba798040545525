/*
 * Sends a click to one of two targets, chosen by type. Type 0 sends the anchor Button's text to
 * the keypad. Any other value calls the presenter's callback with its time limit value and the
 * position of the anchor TimeLimitView.
 */
package app.ui.clicks

import android.view.View
import android.widget.Button
import com.bravolor.common.ui.view.SensicalKeypadView
import com.bravolor.mobile.ui.rows.presenters.TimeLimitPresenter
import com.bravolor.mobile.ui.rows.views.TimeLimitView

class KeypadTimeLimitClickListener(val target : Any, val anchorView : View,
                                   val type : Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when(type){
            0 -> {
                val sensicalKeypadView = target as SensicalKeypadView
                // Here the anchor view also serves as the digit button, so it must be a Button.
                val button = anchorView as Button;
                sensicalKeypadView.addDigit(button.text)
            }
            else ->{
                (target as TimeLimitPresenter).let { it.onClickListener.invoke(it.timeLimitValue, (anchorView as TimeLimitView).position) }
            }
        }
    }
}
