/*
 * Handles two kinds of emission by tag: tag 0 stores a list into the Ref.ObjectRef given as
 * payload, which is how currentItems reads favorites back. Any other tag expects a PlayerFragment
 * payload and a Boolean that enables or disables the player view's controls.
 */
package com.bravolor.mobile.layout.grid

import androidx.lifecycle.Observer
import com.bravolor.mobile.layout.player.PlayerFragment
import app.databinding2.PlayerBinding
import kotlin.jvm.internal.Ref

class TaggedListObserver(
    private val tag: Int,
    private val payload: Any
) : Observer<Any> {
    override fun onChanged(value: Any) {
        when (tag) {
            0 -> {
                val r = payload as Ref.ObjectRef<List<*>>
                val items = value as List<*>
                r.element = items
            }
            else -> {
                val fragment = payload as PlayerFragment
                val disable = value as Boolean
                (fragment.binding as PlayerBinding).playerView.controlsDisabled = disable
            }
        }
    }
}
