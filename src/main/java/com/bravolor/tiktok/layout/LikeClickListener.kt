/*
 * Emits a kind-4 LayoutEvent with the holder's adapter position into its shared click flow.
 */
package com.bravolor.tiktok.layout

import android.view.View
import player.LayoutEvent

class LikeClickListener(private val holder: VideoViewHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.clickEvents.tryEmit(LayoutEvent(4, holder.bindingAdapterPosition))
    }
}
