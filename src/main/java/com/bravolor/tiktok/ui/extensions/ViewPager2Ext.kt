package com.bravolor.tiktok.ui.extensions

import androidx.core.view.f0_2
import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.b_2

fun ViewPager2.pageIdlings(): b_2<Unit> = f0_2.e {
  val callback = object : ViewPager2.e_2() {
    override fun a(state: Int) {
      // Only state 0 emits; every other state change is ignored.
      if (state == 0) {
        this@e.j(Unit)
      }
    }
  }
  this@pageIdlings.n.a.add(callback)
  // Removes the callback once collection ends, so the pager keeps no reference to a closed flow.
  awaitClose { this@pageIdlings.n.a.remove(callback) }
}
