package com.bravolor.mobile.layout.navhost;

import androidx.fragment.app.DialogFragment;
import com.bravolor.common.ui.dialog.AgeUpDialogFragment;

public final class NavHostBackListener implements AgeUpDialogFragment.AgeUpDialogListener {
    public final AgeUpDialogFragment dialog;

    @Override
    public void onConfirm() {
        // Confirming only calls dismiss() on this dialog; currentDialog is left as it is.
        this.dialog.dismiss();
    }

    public final NavHostFragment fragment;

    /**
     * currentDialog may be null; when it is, only the age-up dialog is dismissed.
     */
    @Override
    public void onCancel() {
        DialogFragment currentDialog = this.fragment.currentDialog;
        if (currentDialog != null) {
            currentDialog.dismiss();
        }

        this.dialog.dismiss();
    }

    public NavHostBackListener(NavHostFragment fragment, AgeUpDialogFragment dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }
}
