/*
 * Emits a kind-2 LayoutEvent with the holder's adapter position into its shared click flow.
 */
package com.bravolor.tiktok.layout

import android.view.View
import player.LayoutEvent

class VolumeClickListener(private val holder: VideoViewHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.clickEvents.tryEmit(LayoutEvent(2, holder.bindingAdapterPosition))
    }
}
