/*
 * Scrolls the up-next list in the player's controls view back to its first item;
 * PlayerUpNextObserver runs it after replacing that list's items.
 */
package com.bravolor.mobile.layout.player;

import androidx.recyclerview.widget.RecyclerView;

import tv.sensical.android.R;

public final class PlayerScrollToTopRunnable implements Runnable {
    public final PlayerFragment fragment;

    public PlayerScrollToTopRunnable(PlayerFragment playerFragment) {
        this.fragment = playerFragment;
    }

    @Override
    public final void run() {
        ((RecyclerView) this.fragment.getBinding().controlsView.findViewById(R.id.rvUpNext)).scrollToPosition(0);
    }
}
