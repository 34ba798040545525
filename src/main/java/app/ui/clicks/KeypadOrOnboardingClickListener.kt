/*
 * Sends a click to one of two targets, chosen by type. Type 0 feeds the label of the Button in
 * extra to the keypad's addDigit. Any other value hands extra to the onboarding fragment's
 * onSyncFinished.
 */
package app.ui.clicks

import android.view.View
import android.widget.Button
import com.bravolor.common.ui.dialog.SyncHistoryDialogFragment
import com.bravolor.common.ui.view.SensicalKeypadView
import com.bravolor.mobile.layout.onboarding.OnBoardingAccountFormFragment

class KeypadOrOnboardingClickListener(val type : Int, val target : Any,
                                      val extra : Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(type){
            0 -> {
                val keypad = target as SensicalKeypadView
                keypad.addDigit((extra as Button).text)
            }
            else ->{
                // Both target and extra must match this branch's types, or the casts throw
                // ClassCastException.
                val onBoarding = target as OnBoardingAccountFormFragment
                onBoarding.onSyncFinished(extra as SyncHistoryDialogFragment)
            }
        }
    }
}
