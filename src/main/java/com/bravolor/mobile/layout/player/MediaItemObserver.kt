/*
 * Turns the observed EPG into a stream item that describes its current programme, and shows that
 * item on the player controls.
 */
package com.bravolor.mobile.layout.player

import androidx.lifecycle.Observer
import app.epg.Epg
import app.epg.Programme
import streaming.StreamItem
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class MediaItemObserver<T>(private val fragment: PlayerFragment) : Observer<T> {
    override fun onChanged(value: T) {
        val live = value as Epg
        live.run {
            // getOrNull returns null when currentProgrammeId is out of range, which leaves the
            // title and subtitle empty.
            val programme = this.programme.getOrNull(currentProgrammeId) as Programme?
            val dateFormatter = SimpleDateFormat("hh:mm aa", Locale.getDefault())
            // Start and stop are parsed in the pattern yyyyMMddHHmmss with a zone offset, then
            // shown as 12-hour times in the device zone, for example "06:30 PM - 07:00 PM".
            val media = StreamItem(
                time = "${programme?.start?.run {
                    SimpleDateFormat("yyyyMMddHHmmss Z", Locale.US).parse(this)!!.run {
                        dateFormatter.timeZone = Calendar.getInstance().timeZone
                        dateFormatter.format(this)
                    }
                }} - ${programme?.stop?.run {
                    SimpleDateFormat("yyyyMMddHHmmss Z", Locale.US).parse(this)!!.run {
                        dateFormatter.timeZone = Calendar.getInstance().timeZone
                        dateFormatter.format(this)
                    }
                }}",
                title = programme?.title.orEmpty(),
                subtitle = programme?.subTitle.orEmpty(),
                url = ""
            )
            fragment.run { binding!!.controlsView.mediaItem = media }
        }
    }
}
