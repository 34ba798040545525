/*
 * Turns a ViewPager2's scroll-state changes into a Flow that emits Unit whenever the state becomes
 * 0, with one callback per collector, unregistered when collection ends.
 */
package com.bravolor.tiktok.ui.extensions

import kotlinx.coroutines.flow.callbackFlow
import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow as b_2

fun ViewPager2.pageIdlings(): b_2<Unit> = callbackFlow {
  val callback = object : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrollStateChanged(state: Int) {
      if (state == 0) {
        trySend(Unit)
      }
    }
  }
  this@pageIdlings.registerOnPageChangeCallback(callback)
  awaitClose { this@pageIdlings.unregisterOnPageChangeCallback(callback) }
}
