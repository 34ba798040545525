/*
 * Launches LiveStreamContinuation with each received action string in viewModelScope, so the
 * caller returns before it completes.
 */
package com.bravolor.mobile.layout.navhost

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ActionStringHandler(private val viewModel: NavHostViewModel) : (String) -> Unit {
    override fun invoke(action: String) {
        viewModel.viewModelScope
            .launch { viewModel.LiveStreamContinuation(action) }
    }
}
