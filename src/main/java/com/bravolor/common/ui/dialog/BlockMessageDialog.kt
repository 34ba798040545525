/*
 * Builds a block-message dialog from its arguments and sizes its window by device and orientation.
 * createView fills the title, body and action views from the CONTENT_TITLE, CONTENT_BODY and
 * CONTENT_ACTION argument strings, and hides any view whose string is null or empty. onStart sizes
 * the window in landscape, and onResume resizes it on tablets and TVs. Because onResume runs after
 * onStart, its size wins on those devices. Both the dismiss action and a real dismissal report to
 * the same dismissListener.
 */
package com.bravolor.common.ui.dialog

import android.content.DialogInterface
import android.os.Build
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import device.DeviceInfo
import tv.sensical.android.R

/**
 * This dialog shows a Block Message to inform the user that certain content can't be accessed.
 * It shows a title, a body and an action [TextView], each taken from the arguments.
 */
open class BlockMessageDialog : BaseSensicalDialog() {


  /**
   * On tablets and TVs, sizes the window to 70% of the window width and 50% of its height, so a
   * 1920x1080 window gives 1344x540.
   */
  override fun onResume() {
    super.onResume()
    if (resources.isTabletOrTV()) {
      val width: Int
      val height: Int
      // Window size comes from WindowMetrics on API 30 and later, and from the deprecated display
      // metrics before that.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val windowMetrics = requireActivity().windowManager.currentWindowMetrics
        width = windowMetrics.bounds.width()
        height = windowMetrics.bounds.height()
      } else {
        val displayMetrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        requireActivity().windowManager.defaultDisplay.getMetrics(
          displayMetrics
        )
        width = displayMetrics.widthPixels
        height = displayMetrics.heightPixels
      }

      val w = (width * 0.7).toInt()
      val h = (height * 0.5).toInt()
      if (resources.isTabletOrTV()) {
        dialog?.window?.setLayout(w, h)
      }
    }
  }

  /**
   * In landscape, sizes the window to 50% of the width and 70% of the height, so a 2400x1080
   * window gives 1200x756.
   */
  override fun onStart() {
    super.onStart()
    if (resources.isLandscape()) {
      val width: Int
      val height: Int
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val windowMetrics = requireActivity().windowManager.currentWindowMetrics
        width = windowMetrics.bounds.width()
        height = windowMetrics.bounds.height()
      } else {
        val displayMetrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        requireActivity().windowManager.defaultDisplay.getMetrics(
          displayMetrics
        )
        width = displayMetrics.widthPixels
        height = displayMetrics.heightPixels
      }

      val w = (width * 0.5).toInt()
      val h = (height * 0.7).toInt()

      dialog?.window?.setLayout(w, h)
    }
  }

  // Listener to be notified of dismiss events
  var dismissListener: DismissListener? = null


  override fun createView(container: ViewGroup): View {
    val inflater = LayoutInflater.from(container.context)


    val v = inflater.inflate(
      R.layout.layout_sensical_block_msg_dialog,
      null,
      false
    )

    val title = v.findViewById<TextView>(R.id.tvTitle)
    val body = v.findViewById<TextView>(R.id.tvBody)
    val action = v.findViewById<TextView>(R.id.btnAction)

    // With no arguments at all, every view keeps its layout default and no click listener is set.
    arguments?.let { args ->

      if (args.getString("CONTENT_TITLE").isNullOrEmpty()) {
        // INVISIBLE, unlike GONE, keeps the empty view's space in the layout.
        title.visibility = View.INVISIBLE
      } else {
        title.text = args.getString("CONTENT_TITLE")
      }

      if (args.getString("CONTENT_BODY").isNullOrEmpty()) {
        body.visibility = View.INVISIBLE
      } else {
        body.text = args.getString("CONTENT_BODY")
      }

      if (args.getString("CONTENT_ACTION").isNullOrEmpty()) {
        action.visibility = View.INVISIBLE
      } else {
        action.text = args.getString("CONTENT_ACTION")
        action.setOnClickListener(CancelClickListener3(this))
      }

      // On TV devices this replaces the listener set above, so the action button calls
      // onDismissAction instead.
      if (DeviceInfo.isTvDevice(container.context) && action != null) {
        action.setOnClickListener(DismissClickListener2(this))
      }
    }

    return v
  }

  override fun onDismissAction() {
    dismissListener?.onDismissed()
  }

  override fun onContentReady() {}

  override fun getTitle(): String? {
    return null
  }

  /**
   * Notifies dismissListener after the base dismissal handling has run.
   */
  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    dismissListener?.onDismissed()
  }

  companion object {
    val TAG = BlockMessageDialog::class.java.simpleName
  }

  /**
   * Listener to be provided that notifies the caller when the dialog is dismissed
   */
  interface DismissListener {

    /**
     * Called when the dialog is dismissed or when its dismiss action is triggered
     */
    fun onDismissed()
  }


}
