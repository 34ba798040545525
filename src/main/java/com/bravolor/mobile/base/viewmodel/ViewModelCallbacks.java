/*
 * Pair of callbacks, one for the hide event and one for the show event.
 */
package com.bravolor.mobile.base.viewmodel;

public interface ViewModelCallbacks {
    void onHide();

    void onShow();
}
