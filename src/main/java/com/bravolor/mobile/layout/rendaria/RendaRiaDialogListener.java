package com.bravolor.mobile.layout.rendaria;

import androidx.fragment.app.n_2;
import androidx.lifecycle.r0_2;

import app.model2.GroupUser;

import com.bravolor.common.ui.dialog.TimeOptionDialog;
import com.bravolor.player.CoroutineUtils;

/**
 * Handles the time picker; cancelling changes nothing and leaves the dialog as it is.
 */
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
        final GroupUser groupUser = viewModel.pendingGroupUser;
        if (groupUser != null) {
            final long newLimit = groupUser.getCustomData().getTimeLimit().usedTime - seconds;
            // add valid time
            CoroutineUtils.launchWithStart(r0_2.e(viewModel), null, null,
                    new AddTimeToLimitContinuation(viewModel, groupUser, newLimit, null),
                    3);
        }

        // The active dialog is closed whether or not a time update was launched.
        final n_2 appCompatDialog = fragment.activeDialog;
        if (appCompatDialog != null) {
            appCompatDialog.f0(false, false);
        }
    }
}
