/*
 * Shows a keypad dialog for entering a PIN, titled from the "title" argument. createView inflates
 * the keypad layout, keeps the keypad in keypadView and forwards each completed PIN to
 * pinListener. The confirm button calls onDismissAction, which dismisses this dialog. When
 * confirmAction is set, it then runs onConfirm and dismisses that action's handler. onStart sizes
 * the window to a fraction of the window size based on device type and orientation.
 */
package com.bravolor.common.ui.dialog

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import analytics3.ScreenName
import com.bravolor.common.ui.view.SensicalKeypadView
import app.databinding.ClockBinding
import device.DeviceInfo
import tv.sensical.android.R

/**
 * Dialog that shows a Keypad to enter a PIN when the TimesUp screen is reached
 */
open class TimesUpKeypadDialog : BaseSensicalDialog() {


  /**
   * Set in createView, so calling showHint before that throws
   * UninitializedPropertyAccessException.
   */
  lateinit var keypadView: SensicalKeypadView

  var pinListener: PinListener? = null
  override fun getScreenType() = ScreenName.TimesUp
  override fun getTitle(): String? {
    return arguments?.getString("title")
  }

  var confirmAction : PlayerDialogHolder? = null

  override fun onDismissAction() {
    dismiss()
    if (confirmAction != null ) {

      confirmAction?.onConfirm?.invoke()
      confirmAction?.handler?.dismiss()
    }
  }

  override fun onContentReady() {}

  /**
   * Shows the keypad's error text as a hint, on TV devices only; on other devices it does nothing.
   */
  fun showHint() {
    keypadView.apply {
      val context = this.context
      if (DeviceInfo.isTvDevice(context)) {
        this.errorText?.visibility = View.VISIBLE
      }
    }

  }

  override fun createView(container: ViewGroup): View {

    val binding: ClockBinding =
      DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.layout_sensical_timesup_keypad,
        container, false
      )
    keypadView = binding.keypadView
    keypadView.apply {
      val listener = object : SensicalKeypadView.OnPinChangedListener {
        override fun onPinCleared() {
        }

        // Only a completed PIN is reported; cleared and single-digit events are ignored.
        override fun onPinCompleted(pin: String) {
          pinListener?.onPinEntered(pin)
        }
        override fun onDigitEntered(input: String) {
        }
      }
      // Hook up listener
      this.setOnPinChangedListener(listener)

      this.showDialogTexts()
    }



    binding.confirmButton.setOnClickListener { onDismissAction() }
    return binding.root
  }

  /**
   * Tablets and TVs get 80% of the width and 90% of the height. Other devices get 90% by 60% in
   * portrait and 70% by 70% otherwise, so a 2400x1080 window gives 1680x756.
   */
  override fun onStart() {
    super.onStart()

    // Outside landscape on a non-tablet, non-TV device, the dialog keeps the size set by
    // super.onStart().
    if (!resources.isLandscape() && !resources.isTabletOrTV()) {
      return
    }

    val width : Int
    val height : Int
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      val windowMetrics = activity!!.windowManager.currentWindowMetrics
      width = windowMetrics.bounds.width()
      height = windowMetrics.bounds.height()
    } else {
      val displayMetrics = DisplayMetrics()
      @Suppress("DEPRECATION")
      activity!!.windowManager.defaultDisplay.getMetrics(displayMetrics)
      width = displayMetrics.widthPixels
      height = displayMetrics.heightPixels
    }
    if (resources.isTabletOrTV()) {
      dialog?.window?.setLayout((width * 0.8).toInt(), (height * 0.9).toInt())
    } else {
      val orientation = activity?.resources?.configuration?.orientation
      if (orientation == Configuration.ORIENTATION_PORTRAIT ||
        orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
      ) {

        val w = (width * 0.9).toInt()
        val h = (height * 0.6).toInt()
        dialog?.window?.setLayout(w, h)
      } else {
        val w = (width * 0.7).toInt()
        val h = (height * 0.7).toInt()
        dialog?.window?.setLayout(w, h)
      }
    }
  }

  companion object {
    val TAG = TimesUpKeypadDialog::class.simpleName
  }

  /**
   * Implemented by callers to receive the PIN once the keypad reports it complete.
   */
  interface PinListener {
    fun onPinEntered(pin: String)
  }

}
