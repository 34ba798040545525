/*
 * Shows a PIN keypad with a title, subtitle and action button, all taken from the arguments that
 * newInstance sets. A completed PIN goes to pinCallbacks' onTextSubmitted, and clicks on the
 * action button go to an ActionButtonListener built around this dialog. Callers assign the
 * callback holders after creating the dialog.
 */
package com.bravolor.common.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import analytics3.ScreenName
import com.bravolor.common.ui.view.SensicalKeypadView
import app.databinding.KeypadBaseBinding
import tv.sensical.android.R

/**
 * Dialog with a keypad for PIN entry
 */
class PinEntryDialog : BaseSensicalDialog() {

    lateinit var keypadView: SensicalKeypadView
    /**
     * Not read in this class; it is exposed for other code that holds this dialog.
     */
    var dialogCallbacks: ActionHolder? = null
    /**
     * Must be set before the PIN is completed; while null, a completed PIN is dropped.
     */
    var pinCallbacks: TextInputHolder? = null

    override fun getScreenType(): ScreenName =
        ScreenName.EnterPin

    override fun onContentReady() {
    }

    override fun createView(parent: ViewGroup): View {
        // Inflate the layout with data binding
        val binding = DataBindingUtil.inflate<KeypadBaseBinding>(
            LayoutInflater.from(context),
            R.layout.layout_sensical_keypad_gate_dialog,
            parent,
            false,
        )

        // Setup subtitle
        val subtitleText = arguments?.getString("subtitle")
        binding.subtitle.text = subtitleText ?: ""

        // A missing action argument leaves the button with empty text, but it still gets its click
        // listener.
        val actionText = arguments?.getString("action") ?: ""
        binding.action.let { action ->
            action.text = actionText
            action.setOnClickListener(ActionButtonListener(this))
        }

        // Setup keypad
        keypadView = binding.keypadView
        // Clearing and single digits are ignored; only a full PIN reaches pinCallbacks.
        keypadView.setOnPinChangedListener(
            object : SensicalKeypadView.OnPinChangedListener {
                override fun onPinCompleted(pin: String) {
                    pinCallbacks?.onTextSubmitted?.invoke(pin)
                }

                override fun onPinCleared() {
                }

                override fun onDigitEntered(input: String) {
                }
            },
        )

        return binding.root
    }

    override fun onDismissAction() {
        dismiss()
    }

    /**
     * Falls back to the create_pin string when no title argument exists, e.g. after
     * newInstance(null, ...).
     */
    override val titleText: String
        get() {
            val title = arguments?.getString("title")
            val createPin = getString(R.string.create_pin)
            return title ?: createPin
        }

    companion object Factory {
        val TAG = PinEntryDialog::class.simpleName

        /**
         * Arguments are stored only when title is non-null. newInstance(null, "Sub", "Go") drops
         * the subtitle and action, giving the create_pin title with an empty subtitle and action.
         */
        fun newInstance(
            title: String?,
            subtitle: String?,
            action: String?,
        ): PinEntryDialog {
            val dialog = PinEntryDialog()
            if (title != null) {
                val args = Bundle()
                args.putString("title", title)
                args.putString("subtitle", subtitle)
                args.putString("action", action)
                dialog.arguments = args
            }
            return dialog
        }
    }
}
