package com.bravolor.player.utils.thumbnail

import c3.m_2
import com.bumptech.glide.i_2
import h9.b_2
import h9.h_2
import q9.e_2
import u9.w0_2

/**
 * Holds the cues with their times in two arrays and requests each cue's image while being built.
 */
class WebVttSubtitle(cues: ArrayList<e_2>) : h_2, zh.a_2 {
    private val cues: List<e_2> = cues

    /** Start and end times of the cues, in cue order.  */
    private val cueTimesUs: LongArray

    /** The same times as [cueTimesUs], sorted.  */
    private val sortedCueTimesUs: LongArray
    private val requestManagerLazy: Lazy<i_2> = lazy {
        val koinComponent: zh.a_2 = this
        (if (koinComponent is zh.b_2) koinComponent.b() else koinComponent.getKoin().a.b)
            .a(null, i_2::class, null) as i_2
    }

    /**
     * Returns the index of the first event time after the specified time, or -1 if there is none.
     *
     * @param timeUs  The time to query.
     * @return The index of the first event time.
     */
    override fun j(timeUs: Long): Int {
        // An index equal to the array size means no later time, reported as -1.
        val index: Int = w0_2.b(this.sortedCueTimesUs, timeUs, false)
        return if (index < this.sortedCueTimesUs.size) index else -1
    }

    /** Returns the number of event times in this subtitle.  */
    override fun q(): Int {
        return this.sortedCueTimesUs.size
    }

    /**
     * Returns the time of the event at the specified index.
     *
     * @param i The index to query.
     * @return The time of the event.
     */
    override fun m(i: Int): Long {
        u9.a_2.b(i >= 0)
        // Indices outside 0 until size are rejected before the array read.
        u9.a_2.b(i < this.sortedCueTimesUs.size)
        return this.sortedCueTimesUs[i]
    }

    /**
     * Returns the cues displayed at the specified time.
     *
     * @param timeUs  The time to query.
     * @return The cues displayed at the specified time.
     */
    override fun p(timeUs: Long): List<b_2> {
         val tempList = mutableListOf<b_2>()
        val cuesWithUnsetLine = mutableListOf<e_2>()

        cues.forEachIndexed { index, _ ->
            val isTime = (timeUs >= cueTimesUs[index * 2] && timeUs < cueTimesUs[(index * 2) + 1])
            if(isTime) {
                val cLine =  cues.getOrNull(index)
                cLine?.let {
                    // cues whose line is unset get a line by their order
                    if(it.a.p != -Float.MAX_VALUE){
                        tempList.add(it.a)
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
            val or = cuesWithUnsetLine[i].a
            val createZIndexedCue = b_2(
                or.l,
                or.m,
                or.n,
                or.o,
                (-1 - i).toFloat(),
                1,
                or.r,
                or.s,
                or.t,
                or.y,
                or.z,
                or.u,
                or.v,
                or.w,
                or.x,
                or.A,
                or.B
            )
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
            cueTimesUs[index shl 1] = cue.b
            cueTimesUs[(index shl 1) + 1] = cue.c
            // preload the image of the cue
            val requestBuilder = requestManagerLazy.value.p(cues[index].a.l.toString()).h(m_2.a).i()
            requestBuilder.S(t3.f_2(requestBuilder.M),null,requestBuilder,w3.e_2.a)
            index++
        }

        // Copied before sorting because p() indexes cueTimesUs in cue order.
        this.sortedCueTimesUs = this.cueTimesUs.copyOf()
        this.sortedCueTimesUs.sort()
    }
}
