/*
 * Click listener that dismisses the Snackbar passed to its constructor on every click, whichever
 * view was clicked.
 */
package com.bravolor.mobile.layout.onboarding;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public final class SnackbarDismissListener implements View.OnClickListener {
    public final Snackbar snackbar;

    @Override
    public final void onClick(View view) {
        this.snackbar.dismiss();
    }

    public SnackbarDismissListener(Snackbar snackbar) {
        this.snackbar = snackbar;
    }
}
