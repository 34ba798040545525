/*
 * Snackbar callback overriding only onShown, which casts its argument and takes no further action.
 */
package com.bravolor.mobile.layout.onboarding;

import com.google.android.material.snackbar.Snackbar;

public final class SnackbarCallback extends Snackbar.Callback {
    @Override
    public void onShown(Snackbar transientBottomBar) {

        Snackbar snackbar = (Snackbar)transientBottomBar;
    }
}
