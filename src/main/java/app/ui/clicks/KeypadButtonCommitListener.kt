/*
 * Sends each click to the keypad's addDigit as the bound button's label, read when the click
 * happens.
 */
package app.ui.clicks

import android.view.View
import android.widget.Button
import com.bravolor.common.ui.view.SensicalKeypadView

class KeypadButtonCommitListener(val keypad : SensicalKeypadView, val button : Button) : View.OnClickListener {
    override fun onClick(v: View?) {
        keypad.addDigit(button.text)
    }
}
