package com.bravolor.mobile.ui.custom

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.Tab

internal class ControlsTabListener(private val controls: PlayerControlsView) : TabLayout.d_2 {

  /**
   * b bolds the tab's view, c unbolds it, and a is ignored.
   */
  override fun b(tab: Tab) = controls.setTabBold(tab.view, true)

  override fun c(tab: Tab) = controls.setTabBold(tab.view, false)

  override fun a(p0: Tab?) {}
}
