/*
 * Observes the up-next list and hands non-empty lists to the controls view's CardAdapter,
 * scrolling back to the top once the items are replaced.
 */
package com.bravolor.mobile.layout.player;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.bravolor.mobile.ui.recycler.CardAdapter;

import java.util.List;

import tv.sensical.android.R;

public final class PlayerUpNextObserver<T> implements Observer {
    public final PlayerFragment fragment;

    public PlayerUpNextObserver(PlayerFragment playerFragment) {
        this.fragment = playerFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        List list = (List) obj;
        // An empty list is ignored, so the adapter keeps whatever items it already had instead of
        // being cleared.
        if (list.size() != 0) {
            PlayerFragment playerFragment = this.fragment;
            RecyclerView.Adapter adapter = ((RecyclerView) playerFragment.getBinding().controlsView.findViewById(R.id.rvUpNext)).getAdapter();
            CardAdapter cardAdapter = null;
            if (adapter instanceof CardAdapter) {
                cardAdapter = (CardAdapter) adapter;
            }
            // If the RecyclerView has no adapter or it is not a CardAdapter, the update is dropped
            // without any error.
            if (cardAdapter != null) {
                cardAdapter.replaceItemsThen(list, new PlayerScrollToTopRunnable(playerFragment));
            }
        }
    }
}
