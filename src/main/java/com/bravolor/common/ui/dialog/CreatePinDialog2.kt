/*
 * Shows a code-built keypad for choosing a PIN. Each completed PIN goes to accountInfoHolder's
 * onAccountInfoChanged. The title comes from the title argument, or the create_pin string when
 * that is absent.
 */
package com.bravolor.common.ui.dialog

import android.view.View
import android.view.ViewGroup
import analytics3.ScreenName
import com.bravolor.common.ui.view.SensicalKeypadView
import tv.sensical.android.R

class CreatePinDialog2 : BaseSensicalDialog() {
    private lateinit var keypadView: SensicalKeypadView
    /**
     * Must be set before the user finishes typing; while null, a completed PIN is dropped.
     */
    var accountInfoHolder: AccountInfoHolder? = null

    override val titleText: String?
        get() {
            val title = arguments?.getString("title")
            val createPin = getString(R.string.create_pin)
            return title ?: createPin
        }

    override fun getScreenType(): ScreenName =
        ScreenName.EnterPin

    override fun onContentReady() {
    }

    override fun createView(parent: ViewGroup): View {
        // Built in code rather than inflated, so the keypad view is the dialog's whole content.
        keypadView = SensicalKeypadView(requireContext()).apply {
            setOnPinChangedListener(
                object : SensicalKeypadView.OnPinChangedListener {
                    override fun onPinCompleted(pin: String) {
                        accountInfoHolder?.onAccountInfoChanged?.invoke(pin)
                    }

                    override fun onDigitEntered(input: String) {
                    }

                    override fun onPinCleared() {
                    }
                },
            )
        }
        return keypadView
    }

    override fun onDismissAction() {
        dismiss()
    }

    companion object {
        /**
         * Kotlin simpleName is nullable, so TAG is a String?.
         */
        val TAG = CreatePinDialog2::class.simpleName
    }
}
