/*
 * Shows a month-selection list dialog and, in portrait, fits its root view's height to its
 * content. onViewCreated waits until the view has been laid out, because resizeToContent reads the
 * laid-out heights of the title, table, scroll view and save button. resizeToContent caps the root
 * height at 80% of the window height, minus the space taken by padding, margins and the title. The
 * views it reads are found through the extension properties at the end of the file.
 */
package com.bravolor.common.ui.dialog

import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import analytics3.ScreenName
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import tv.sensical.android.R

class MonthPickerDialog : BaseListDialog() {

  override fun getScreenType() = ScreenName.MonthModal
  override fun getTitle(): String = resources.getString(R.string.select_kids_birth_month)
  override fun getMaxSelections(): Int =
    R.layout.layout_sensical_month_keypad
  override fun getItemId(): Int =
    101

  /**
   * Each item view's tag must hold an integer as text; a null or non-numeric tag makes toInt throw
   * NumberFormatException.
   */
  override fun getViewId(view: View): Int {
    return view.tag.toString().toInt()
  }

  companion object {
    val TAG3 = MonthPickerDialog::class.simpleName
    /**
     * Must run after layout, because heights read before layout are zero. For example, a window
     * height of 2000 gives 1600 available; with 300 pixels of padding, margins and title,
     * maxHeight is 1300. Content of 1500 is then clamped to 1300, while content of 900 is kept.
     */
    fun resizeToContent(dialog: MonthPickerDialog, view: View) {
      val height : Int
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val windowMetrics = dialog.requireActivity().windowManager.currentWindowMetrics
        height = windowMetrics.bounds.height()
      } else {
        val displayMetrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        dialog.requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        height = displayMetrics.heightPixels
      }
      val root = view.findViewById<ViewGroup>(R.id.rootView)
      var buttonHeight = 0
      // Without a rootView, nothing is resized.
      if (root != null) {
        //add title
        val title = view.findViewById<View?>(R.id.titleText)

        if (title != null) {
          val spSize = title.measuredHeight
          val spParams = title.layoutParams as? ViewGroup.MarginLayoutParams
          // buttonHeight here holds the title's measured height plus its top and bottom margins,
          // and it counts toward the space taken from the available height.
          buttonHeight = spSize + (spParams?.bottomMargin ?: 0)  + (spParams?.topMargin ?: 0)
        }

        val nAvailable = (height * 0.8).toInt()
        var nFinal = view.paddingBottom + view.paddingTop

        var params = view.layoutParams as? ViewGroup.MarginLayoutParams
        nFinal += (params?.topMargin ?: 0)
        nFinal += (params?.bottomMargin ?: 0) + buttonHeight
        val container = dialog.containerView
        params = container.layoutParams as? ViewGroup.MarginLayoutParams
        nFinal += (params?.bottomMargin ?: 0)
        nFinal += (params?.topMargin ?: 0)

        val tableRows = dialog.tableLayout

        val scrollView = dialog.scrollView

        params = scrollView.layoutParams as? ViewGroup.MarginLayoutParams
        // Content height is the table height, plus the scroll view's margins, plus the save
        // button's height.
        var contentHeight = tableRows.height + (params?.bottomMargin ?: 0)
        contentHeight += (params?.topMargin ?: 0)

        contentHeight += dialog.btSave.height
        // Space left for the content once the dialog chrome is taken from the available height
        val maxHeight = nAvailable - nFinal
        if (contentHeight > maxHeight) {
          root.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,            maxHeight
          )

        } else {
          root.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,            contentHeight
          )
        }
        // Requesting layout makes the new root height take effect, and the table is asked to lay
        // out again inside it.
        root.invalidate()
        root.requestLayout()
        dialog.tableLayout.requestLayout()
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // If layout has already finished, resize at once; otherwise wait for the next layout pass.
    if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
      if (!resources.isLandscape()){
        resizeToContent(this, view)
      }
    } else {
      view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
          v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int,
          oldTop: Int, oldRight: Int, oldBottom: Int
        ) {
          // Removed first so the resize runs only once, and not again on the layout changes it
          // causes itself.
          v.removeOnLayoutChangeListener(this)

          if (!resources.isLandscape()){
            resizeToContent(this@MonthPickerDialog, view)
          }
        }
      })
    }
  }
}

// Views of the dialog looked up by id (in place of the Kotlin synthetic view properties).
private val MonthPickerDialog.containerView: View get() = requireView().findViewById(R.id.containerView)
/**
 * Each access calls findViewById again, and requireView throws IllegalStateException when the
 * fragment has no view.
 */
private val MonthPickerDialog.tableLayout: View get() = requireView().findViewById(R.id.tableLayout)
private val MonthPickerDialog.scrollView: View get() = requireView().findViewById(R.id.scrollView)
private val MonthPickerDialog.btSave: View get() = requireView().findViewById(R.id.btSave)
