package com.bravolor.player.utils.thumbnail

import com.bumptech.glide.load.engine.DiskCacheStrategy as m_2
import com.bumptech.glide.RequestManager as i_2
import com.google.android.exoplayer2.text.Cue as b_2
import com.google.android.exoplayer2.text.Subtitle as h_2
import com.google.android.exoplayer2.text.webvtt.WebvttCueInfo as e_2
import com.google.android.exoplayer2.util.Util as w0_2
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

/**
 * Holds the cues with their times in two arrays and requests each cue's image while being built.
 */
class WebVttSubtitle(cues: ArrayList<e_2>) : h_2, KoinComponent {
    private val cues: List<e_2> = cues

    /** Start and end times of the cues, in cue order.  */
    private val cueTimesUs: LongArray

    /** The same times as [cueTimesUs], sorted.  */
    private val sortedCueTimesUs: LongArray
    private val requestManagerLazy: Lazy<i_2> = lazy {
        val koinComponent: KoinComponent = this
        (if (koinComponent is KoinScopeComponent) koinComponent.scope.get<i_2>(i_2::class, null, null)
            else koinComponent.getKoin().get<i_2>(i_2::class, null, null))
    }

    /**
     * Returns the index of the first event time after the specified time, or -1 if there is none.
     *
     * @param timeUs  The time to query.
     * @return The index of the first event time.
     */
    override fun getNextEventTimeIndex(timeUs: Long): Int {
        // An index equal to the array size means no later time, reported as -1.
        val index: Int = w0_2.binarySearchCeil(this.sortedCueTimesUs, timeUs, false, false)
        return if (index < this.sortedCueTimesUs.size) index else -1
    }

    /** Returns the number of event times in this subtitle.  */
    override fun getEventTimeCount(): Int {
        return this.sortedCueTimesUs.size
    }

    /**
     * Returns the time of the event at the specified index.
     *
     * @param i The index to query.
     * @return The time of the event.
     */
    override fun getEventTime(i: Int): Long {
        com.google.android.exoplayer2.util.Assertions.checkArgument(i >= 0)
        // Indices outside 0 until size are rejected before the array read.
        com.google.android.exoplayer2.util.Assertions.checkArgument(i < this.sortedCueTimesUs.size)
        return this.sortedCueTimesUs[i]
    }

    /**
     * Returns the cues displayed at the specified time.
     *
     * @param timeUs  The time to query.
     * @return The cues displayed at the specified time.
     */
    override fun getCues(timeUs: Long): List<b_2> {
         val tempList = mutableListOf<b_2>()
        val cuesWithUnsetLine = mutableListOf<e_2>()

        cues.forEachIndexed { index, _ ->
            val isTime = (timeUs >= cueTimesUs[index * 2] && timeUs < cueTimesUs[(index * 2) + 1])
            if(isTime) {
                val cLine =  cues.getOrNull(index)
                cLine?.let {
                    // cues whose line is unset get a line by their order
                    if(it.cue.line != -Float.MAX_VALUE){
                        tempList.add(it.cue)
                    }else{
                        cuesWithUnsetLine.add(it)
                    }
                }
            }
        }

        // Sorted by start time so the earliest active cue gets line -1, the next -2. For example,
        // i = 2 gives -3.
        cuesWithUnsetLine.sortWith(CueStartComparator())
        cuesWithUnsetLine.forEachIndexed { i, _ ->
            val or = cuesWithUnsetLine[i].cue
            // The same cue on line -1 - i, counted in lines (line type 1).
            val createZIndexedCue = or.buildUpon().setLine((-1 - i).toFloat(), b_2.LINE_TYPE_NUMBER).build()
            tempList.add(createZIndexedCue)
         }

         // Cues with a set line come first, then the renumbered ones in start order.
         return tempList
    }


    /**
     * Runs after the property initializers above it, so requestManagerLazy already exists when the
     * first image is requested.
     */
    init {
        val cueTimesUsCount = cues.size * 2
        cueTimesUs = LongArray(cueTimesUsCount)
        var index = 0
        while (index < cues.size) {
            val cue = cues[index]
            cueTimesUs[index shl 1] = cue.startTimeUs
            cueTimesUs[(index shl 1) + 1] = cue.endTimeUs
            // preload the image of the cue
            val requestBuilder = requestManagerLazy.value.load(cues[index].cue.text.toString()).diskCacheStrategy(m_2.ALL)
            requestBuilder.preload()
            index++
        }

        // Copied before sorting because getCues() indexes cueTimesUs in cue order.
        this.sortedCueTimesUs = this.cueTimesUs.copyOf()
        this.sortedCueTimesUs.sort()
    }
}
