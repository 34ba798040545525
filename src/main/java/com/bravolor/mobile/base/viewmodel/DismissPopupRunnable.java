/*
 * Runnable that dismisses the PopupWindow it was built with each time it runs, so the dismissal
 * can be passed to anything that runs Runnables.
 */
package com.bravolor.mobile.base.viewmodel;

import android.widget.PopupWindow;

public final class DismissPopupRunnable implements Runnable {
    public final PopupWindow window;

    public DismissPopupRunnable(PopupWindow window) {
        this.window = window;
    }

    @Override
    public final void run() {
        this.window.dismiss();
    }
}
