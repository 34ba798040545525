/*
 * Callback told whether loading has started or finished, as one boolean.
 */
package com.bravolor.mobile.base.viewmodel;

public interface LoadingStateListener {
    void onLoadingChanged(boolean loading);
}
