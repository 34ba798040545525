/*
 * Orders WebVTT cue infos by ascending start time, returning -1, 0 or 1 for sorting.
 */
package com.bravolor.player.utils.thumbnail

import com.google.android.exoplayer2.text.webvtt.WebvttCueInfo as e_2

class CueStartComparator : Comparator<e_2> {
    override fun compare(cue1: e_2, cue2: e_2): Int {
        return if(cue1.startTimeUs < cue2.startTimeUs) -1 else if(cue1.startTimeUs == cue2.startTimeUs) 0 else 1
    }


}
