/*
 * Handles a backspace click for one of two targets, chosen by type. Type 0 removes the last
 * character entered on the keypad. Any other value emits LayoutEvent(3, adapter position) from the
 * video view holder.
 */
package app.ui.clicks

import android.view.View
import com.bravolor.common.ui.view.SensicalKeypadView
import com.bravolor.tiktok.layout.VideoViewHolder
import player.LayoutEvent

class KeypadBackspaceClickListener(val type : Int, val target : Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(type){
            0 -> {
                val keypad = target as SensicalKeypadView
                // An empty entry is left alone and fires no onPinCleared callback.
                if(keypad.entryString.isNotEmpty()) {
                    keypad.pinChangedListener?.onPinCleared()
                    // The length before trimming picks the slot to revert. For example, "12" has
                    // length 2, so entry2Text is hidden and entry2Icon shown, and the entry
                    // becomes "1". Lengths above 4 revert no slot but are still trimmed.
                    when (keypad.entryString.length) {
                        4 -> {
                            keypad.entry4Text.visibility = View.GONE
                            keypad.entry4Icon.visibility = View.VISIBLE
                        }
                        3 -> {
                            keypad.entry3Text.visibility = View.GONE
                            keypad.entry3Icon.visibility = View.VISIBLE
                        }
                        2 -> {
                            keypad.entry2Text.visibility = View.GONE
                            keypad.entry2Icon.visibility = View.VISIBLE
                        }
                        1 -> {
                            keypad.entry1Text.visibility = View.GONE
                            keypad.entry1Icon.visibility = View.VISIBLE
                        }
                    }

                    keypad.entryString =
                        keypad.entryString.substring(0, keypad.entryString.length - 1)
                }
            }
            else ->{
                // The target must really be a VideoViewHolder for this type, or the cast throws
                // ClassCastException.
                val viewHolder = target as VideoViewHolder
                viewHolder.clickEvents.tryEmit(LayoutEvent(3, viewHolder.bindingAdapterPosition))
            }
        }
    }
}
