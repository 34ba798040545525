/*
 * Saves an avatar pick: onSelectionChanged casts screenEvent to EditAvatar, which throws for any
 * other event, then launches updateAvatar with that user and result.toString(). The index is
 * ignored.
 */
package com.bravolor.mobile.layout.rendaria

import androidx.lifecycle.viewModelScope
import com.bravolor.common.ui.SelectionListener
import kotlinx.coroutines.launch

class ProfileDialogListener(private val viewModel: RendaRiaViewModel, private val screenEvent: ScreenEvent) :
    SelectionListener<Any?> {
    override fun onSelectionChanged(index: Int, result: Any?) {
        val groupUser = (screenEvent as ScreenEvent.EditAvatar).groupUser
        viewModel.viewModelScope.launch { viewModel.updateAvatar(groupUser, result.toString()) }
    }

}
