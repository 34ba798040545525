/*
 * Clicking passes the bound button's label, read on each click, straight to the keypad's addDigit.
 */
package app.ui.clicks

import android.view.View
import android.widget.Button
import com.bravolor.common.ui.view.SensicalKeypadView

class KeypadEnterClickListener(val keypad : SensicalKeypadView, val button : Button) : View.OnClickListener {
    override fun onClick(v: View?) {
        keypad.addDigit(button.text)
    }
}
