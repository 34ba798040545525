/*
 * Passes each new avatar list from the view model to the dialog's adapter. A value that is not a
 * list is passed as null, and nothing happens while the adapter is unset.
 */
package com.bravolor.mobile.layout.onboarding.dialogs

import androidx.lifecycle.Observer
import com.bravolor.mobile.ui.cards.presenters.AvatarCardPresenter

class AvatarListObserver(
    private val dialog: AvatarPickDialog,
) : Observer<Any?> {
    override fun onChanged(
        value: Any?,
    ) {
        val adapter = dialog.adapter
        val logoPresenters = value as? MutableList<AvatarCardPresenter>
        adapter?.replaceItems(logoPresenters)
    }
}
