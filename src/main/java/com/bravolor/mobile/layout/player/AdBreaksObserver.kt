/*
 * Gives the pre-roll ad breaks in an observed list their playback positions, then passes the whole
 * list to the player controls.
 */
package com.bravolor.mobile.layout.player

import androidx.lifecycle.Observer
import app.epg.VMap

class AdBreaksObserver<T>(private val fragment: PlayerFragment) : Observer<T> {
    override fun onChanged(value: T) {
        val live = value as List<VMap.AdBreak>
        live.run {
            var cursor = 0L
            forEach {
                // Only breaks at offset "start" or "0" are placed, end to end from zero; for
                // example, durations 15 and 30 give 0–15 and 15–45, and all other breaks keep
                // their values.
                if (it.timeOffset == "start" || it.timeOffset == "0") {
                    it.adStart = cursor
                    cursor += it.getDurationSeconds()
                    it.adEnd = cursor
                }
            }
            fragment.binding!!.controlsView.setAdBreaks(this)
        }
    }
}
