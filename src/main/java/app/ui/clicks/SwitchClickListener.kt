/*
 * Sends a click to one of three targets, chosen by type. Type 0 reports the tag selector's current
 * selection to its listener. Type 1 calls the text entry presenter's callback. Any other value
 * emits LayoutEvent(1, adapter position) from the video view holder.
 */
package app.ui.clicks

import android.view.View
import com.bravolor.mobile.ui.rows.presenters.TextEntryPresenter
import com.bravolor.mobile.ui.rows.views.TextEntryView
import com.bravolor.tiktok.layout.VideoViewHolder
import player.LayoutEvent

class SwitchClickListener(val type : Int, val target : Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(type){
            0 -> {
                val tagSelector = target as TagSelectorLayout

                // Nothing is reported until an option has been selected and a listener has been
                // set.
                if(tagSelector.selectedView != null && tagSelector.selectionListener != null){
                    tagSelector.selectionListener!!.onButtonSelected(tagSelector.selectedView!!)
                }
            }
            1 ->{
                (target as TextEntryPresenter).onClickListener.invoke()
            }
            else ->{
                val viewHolder = target as VideoViewHolder
                viewHolder.clickEvents.tryEmit(LayoutEvent(1, viewHolder.bindingAdapterPosition))
            }
        }
    }
}
