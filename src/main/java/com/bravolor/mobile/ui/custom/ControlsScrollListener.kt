package com.bravolor.mobile.ui.custom

import androidx.recyclerview.widget.RecyclerView

/**
 * Reschedules hiding the controls on scroll and disables the motion layout interaction while the list is settling
 */
internal class ControlsScrollListener(private val controls: PlayerControlsView) : RecyclerView.OnScrollListener() {

  /**
   * Every scroll delta pushes the hide timer back, so the controls stay up while the list moves.
   */
  override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = controls.scheduleControlRemoving()

  /**
   * @param newState - RecyclerView.SCROLL_STATE_* (idle, dragging, settling)
   */
  override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) =
    controls.binding.layoutMotion.setInteractionEnabled(newState != RecyclerView.SCROLL_STATE_SETTLING)
}
