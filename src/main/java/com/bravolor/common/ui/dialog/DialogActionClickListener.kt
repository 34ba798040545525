/*
 * Click handler shared by two hosts, chosen by kind. Kind 0 calls onPrimaryAction on the
 * AgeUpDialog listener. Any other value treats the host as a VideoViewHolder and emits a
 * LayoutEvent on its clickEvents. A host of the wrong type for its kind throws ClassCastException
 * on click.
 */
package com.bravolor.common.ui.dialog

import android.view.View
import com.bravolor.tiktok.layout.VideoViewHolder
import player.LayoutEvent

class DialogActionClickListener(private val kind: Int, private val host: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                (host as AgeUpDialog).listener?.onPrimaryAction()
            }
            else -> {
                val vvh = host as VideoViewHolder
                // Sends a LayoutEvent with code 5 and this holder's position.
                vvh.clickEvents.tryEmit(
                    LayoutEvent(
                        5,
                        vvh.bindingAdapterPosition
                    )
                )
            }
        }
    }
}
