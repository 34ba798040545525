/*
 * Uses a PIN keypad as the dialog content. Only PIN completion is acted on, by passing the full
 * PIN to the presenter's onQueryChanged callback; per-digit and clear events are ignored.
 */
package com.bravolor.common.ui.dialog

import analytics3.ScreenName
import android.view.View
import android.view.ViewGroup
import com.bravolor.common.ui.view.SensicalKeypadView
import tv.sensical.android.R

class CreatePinDialog : BaseSensicalDialog() {

    override fun getScreenType(): ScreenName = ScreenName.CreatePin
    /**
     * A "title" argument overrides the default create-PIN string resource.
     */
    override fun getTitle(): String = arguments?.getString("title") ?: getString(
        R.string.create_pin
    )

    /**
     * Assigned only in createView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var keypadView: SensicalKeypadView

    /**
     * Read only when a PIN completes, so it can be set before or after the view is created.
     */
    var presenter: SearchQueryHolder? = null
        set(value) {
            field = value
        }

    override fun createView(container: ViewGroup): View {
        keypadView = SensicalKeypadView(
            requireContext()
        )
        keypadView.setOnPinChangedListener(object : SensicalKeypadView.OnPinChangedListener {
            override fun onDigitEntered(input: String) {
                // no-op
            }

            override fun onPinCompleted(pin: String) {
                // Does nothing if either the presenter or its onQueryChanged callback is null.
                presenter?.onQueryChanged?.invoke(pin)
            }

            override fun onPinCleared() {
                // no-op
            }
        })
        return keypadView
    }

    override fun onDismissAction() {
        dismiss()
    }

    override fun onContentReady() {
        // no-op
    }

    companion object {
        val TAG: String? = CreatePinDialog::class.simpleName
    }
}
