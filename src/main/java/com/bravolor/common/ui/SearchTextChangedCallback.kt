/*
 * Forwards each search text change to the profile search view model's searchQuery through h, and
 * drops the text when the binding has no view model.
 */
package com.bravolor.common.ui

import com.bravolor.common.ui.view.SensicalEditText
import databinding.ProfileSearchBinding
import search.ProfileSearchListener

class SearchTextChangedCallback(private val listener: SensicalEditText.SensicalSearchViewListener) : (String) -> Unit {
    override fun invoke(query: String) {
        // Throws ClassCastException unless the listener is a ProfileSearchListener whose binding
        // is a ProfileSearchBinding.
        val viewModel = ((listener as ProfileSearchListener).binding as ProfileSearchBinding).mViewModel
        if (viewModel != null) {
            viewModel.searchQuery.h(query)
        }
    }
}
