/*
 * On each new id, cancels the view model's previous job and launches processing of playing items
 * for that id on the IO dispatcher, so earlier work is cancelled.
 */
package com.bravolor.mobile.layout.home

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ViewModelIdObserver(private val viewModel: HomeViewModel) : Observer<Any?> {
    override fun onChanged(id: Any?) {
        id as String
        viewModel.currentJob?.cancel()
        viewModel.currentJob = viewModel.viewModelScope.launch(Dispatchers.IO) {
            ProcessDispatchPlayingItemsCoroutine(viewModel, id).invoke(this)
        }
    }
}
