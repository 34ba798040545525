package app.ui.clicks

import android.view.View
import com.bravolor.common.ui.view.SensicalKeypadView
import com.bravolor.tiktok.layout.VideoViewHolder
import androidx.navigation.fragment.c_2
import player.LayoutEvent

/**
 * Type 0 deletes the last keypad entry. Any other type emits layout event 3 for the current video
 * item.
 */
class KeypadBackspaceClickListener(val type : Int, val target : Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(type){
            0 -> {
                val keypad = target as SensicalKeypadView
                // An empty entry does nothing, so the cleared callback does not fire.
                if(keypad.entryString.isNotEmpty()) {
                    keypad.pinChangedListener?.onPinCleared()
                    // The length picks the slot to clear. At length 3, slot 3 is cleared before
                    // the string drops to two characters. Lengths above 4 clear no slot but still
                    // shorten the string.
                    when (keypad.entryString.length) {
                        4 -> {
                            c_2.q(keypad.entry4Text)
                            c_2.t(keypad.entry4Icon)
                        }
                        3 -> {
                            c_2.q(keypad.entry3Text)
                            c_2.t(keypad.entry3Icon)
                        }
                        2 -> {
                            c_2.q(keypad.entry2Text)
                            c_2.t(keypad.entry2Icon)
                        }
                        1 -> {
                            c_2.q(keypad.entry1Text)
                            c_2.t(keypad.entry1Icon)
                        }
                    }

                    keypad.entryString =
                        keypad.entryString.substring(0, keypad.entryString.length - 1)
                }
            }
            else ->{
                val viewHolder = target as VideoViewHolder
                viewHolder.clickEvents.emit(LayoutEvent(3, viewHolder.currentItem()))
            }
        }
    }
}
