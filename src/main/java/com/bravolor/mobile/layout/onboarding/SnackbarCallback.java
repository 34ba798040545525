package com.bravolor.mobile.layout.onboarding;

import com.google.android.material.snackbar.Snackbar;

/**
 * Has no effect beyond the cast; a non-Snackbar argument throws ClassCastException.
 */
public final class SnackbarCallback extends Snackbar.a_2 {
    @Override
    public void a(Object transientBottomBar) {

        Snackbar snackbar = (Snackbar)transientBottomBar;
    }
}
