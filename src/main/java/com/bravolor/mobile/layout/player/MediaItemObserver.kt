package com.bravolor.mobile.layout.player

import androidx.lifecycle.Observer
import androidx.lifecycle.y0_2
import androidx.paging.g1_2
import app.epg.Epg
import app.epg.Programme
import kotlin.collections.r_2
import streaming.StreamItem
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class MediaItemObserver<T>(private val fragment: PlayerFragment) : Observer<T> {
    override fun onChanged(value: T) {
        val live = value as Epg
        live.run {
            // When programme is null, the time reads "null - null" and the titles are empty.
            val programme = r_2.P(g1_2.M(programmes), currentIndex) as Programme?
            val dateFormatter = SimpleDateFormat("hh:mm aa", Locale.getDefault())
            // Start and stop are shown as 12-hour times with AM/PM in the device's current time
            // zone.
            val media = StreamItem(
                time = "${programme?.start?.run {
                    y0_2.s(y0_2.l, this, "yyyyMMddHHmmss Z").run {
                        dateFormatter.timeZone = Calendar.getInstance().timeZone
                        dateFormatter.format(this)
                    }
                }} - ${programme?.stop?.run {
                    y0_2.s(y0_2.l, this, "yyyyMMddHHmmss Z").run {
                        dateFormatter.timeZone = Calendar.getInstance().timeZone
                        dateFormatter.format(this)
                    }
                }}",
                title = programme?.title.orEmpty(),
                subTitle = programme?.subTitle.orEmpty(),
                url = ""
            )
            // The URL is left empty, so this item only updates the control labels.
            fragment.run { binding.controlsView.setMediaItem(media) }
        }
    }
}
