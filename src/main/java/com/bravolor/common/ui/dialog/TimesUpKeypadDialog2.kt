/*
 * Mobile variant of the times-up keypad dialog. It inflates its own layout and sends each
 * completed PIN to pinListener. The exit button gets a ConfirmClickListener. On tablets it sizes
 * the keypad container to a share of the window height. newInstance makes it non-cancelable, so a
 * back press or an outside touch does not dismiss it.
 */
package com.bravolor.common.ui.dialog

import android.os.Build
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.bravolor.common.ui.view.SensicalKeypadView
import app.databinding.KeypadButtonBinding
import tv.sensical.android.R

class TimesUpKeypadDialog2 : TimesUpKeypadDialog() {

    override fun configureLayout(layout: FrameLayout) {
        // Phones leave the layout's params unchanged; only tablets get the height and margins
        // below.
        val isTablet = resources.getBoolean(R.bool.isTablet)
        if (isTablet) {
            val heightPercentage = if (resources.getBoolean(R.bool.isTablet)) {
                0.5
            } else {
                0.8
            }
            val screenHeight =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // Throws if the dialog is not attached to an activity when the layout is
                    // configured.
                    activity!!.windowManager
                        .currentWindowMetrics
                        .bounds
                        .height()
                } else {
                    val displayMetrics = DisplayMetrics()
                    activity!!.windowManager
                        .defaultDisplay
                        .getMetrics(displayMetrics)
                    displayMetrics.heightPixels
                }
            // Inside the tablet branch heightPercentage is 0.5, so a 1600 px window gives a height
            // of 800 px.
            val pickupHeight = (screenHeight * heightPercentage).toInt()
            // The height and the equal top and bottom margins are set only when the container's
            // params are ConstraintLayout.LayoutParams.
            layout.layoutParams = (layout.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                height = pickupHeight
                setMargins(
                    0,
                    resources.getDimensionPixelSize(R.dimen.sensical_keypad_times_up),
                    0,
                    resources.getDimensionPixelSize(R.dimen.sensical_keypad_times_up),
                )
            }
        }
    }

    override fun createView(parent: ViewGroup): View {
        val binding = DataBindingUtil.inflate<KeypadButtonBinding>(
            LayoutInflater.from(context),
            R.layout.layout_sensical_timesup_keypad_mobile,
            parent,
            false,
        )

        // Assigns the keypadView inherited from TimesUpKeypadDialog, so base-class code sees this
        // layout's keypad.
        keypadView = binding.keypadView
        keypadView.setOnPinChangedListener(
            object : SensicalKeypadView.OnPinChangedListener {
                override fun onPinCompleted(pin: String) {
                    // Only completed PINs are forwarded; clearing and single digits are ignored.
                    pinListener?.onPinEntered(pin)
                }

                override fun onPinCleared() {
                }

                override fun onDigitEntered(input: String) {
                }
            },
        )

        keypadView.showDialogTexts()

        // Setup exit button click listener in the mobile layout
        binding.exitButton?.setOnClickListener(ConfirmClickListener(this))

        return binding.root
    }

    /**
     * Returns false, so code in the base class that reads this flag does not skip the collapsed
     * state.
     */
    override fun shouldSkipCollapsed(): Boolean {
        return false
    }

    companion object Factory {
        val TAG = TimesUpKeypadDialog2::class.simpleName

        fun newInstance(): TimesUpKeypadDialog2 {
            val dialog = TimesUpKeypadDialog2()
            dialog.isCancelable = false
            return dialog
        }
    }
}
