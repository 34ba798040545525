/*
 * Bolds the selected tab's label and un-bolds the tab being left by passing each tab's view to the
 * controls; reselecting changes nothing.
 */
package com.bravolor.mobile.ui.custom

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.Tab

internal class ControlsTabListener(private val controls: PlayerControlsView) : TabLayout.OnTabSelectedListener {

  override fun onTabSelected(tab: Tab) = controls.setTabBold(tab.view, true)

  override fun onTabUnselected(tab: Tab) = controls.setTabBold(tab.view, false)

  override fun onTabReselected(p0: Tab?) {}
}
