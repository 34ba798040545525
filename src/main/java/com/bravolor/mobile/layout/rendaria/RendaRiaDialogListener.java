/*
 * Handles the time option dialog for the fragment. A chosen number of seconds turns the view
 * model's pending group user into a new limit, which a coroutine in the view model's scope
 * applies. The fragment's active dialog is then dismissed. Cancelling does nothing.
 */
package com.bravolor.mobile.layout.rendaria;

import com.bravolor.common.ui.dialog.BaseSensicalDialog;
import androidx.lifecycle.ViewModelKt;

import app.model2.GroupUser;

import com.bravolor.common.ui.dialog.TimeOptionDialog;
import com.bravolor.player.CoroutineUtils;

public final class RendaRiaDialogListener implements TimeOptionDialog.TimeOptionListener {
    public final RendaRiaFragment fragment;

    public RendaRiaDialogListener(RendaRiaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancelled() {
    }

    @Override
    public void onTimeSelected(final long seconds) {
        final RendaRiaViewModel viewModel = fragment.getViewModel();
        final GroupUser groupUser = viewModel.getPendingGroupUser();
        if (groupUser != null) {
            // The new limit is the watched duration minus the chosen seconds, e.g. 3600 watched
            // and 900 chosen give 2700.
            final long newLimit = groupUser.getCustomData().getTimeWatched().getDuration() - seconds;
            // add valid time
            CoroutineUtils.INSTANCE.launchWithStart(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                    (scope, continuation) -> new AddTimeToLimitContinuation(viewModel, groupUser, newLimit).run(continuation)
                    );
        }

        // Dismissal runs even when no user is pending and nothing was launched.
        final BaseSensicalDialog appCompatDialog = fragment.getActiveDialog();
        if (appCompatDialog != null) {
            appCompatDialog.dismiss();
        }
    }
}
