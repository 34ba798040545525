/*
 * Observes the title string: a non-empty title becomes the playback view model's label, and an
 * empty one pops the parent fragment manager's back stack.
 */
package com.bravolor.mobile.layout.player;

import androidx.lifecycle.Observer;

import app.media.MediaListViewModel;

public final class PlayerTitleObserver<T> implements Observer {
    public final PlayerFragment fragment;

    public PlayerTitleObserver(PlayerFragment playerFragment) {
        this.fragment = playerFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        String str = (String) obj;
        // The value must be non-null, because length on null throws; an empty string has length
        // zero and takes the else branch.
        boolean hasTitle = str.length() > 0;
        PlayerFragment playerFragment = this.fragment;
        if (hasTitle) {
            int initialIndex = PlayerFragment.INITIAL_INDEX;
            MediaListViewModel playbackViewModel = playerFragment.getPlaybackViewModel();
            playbackViewModel.setLabel(str);
        } else {
            // Without a title, pop the back stack.
            androidx.fragment.app.FragmentManager fragmentManager = playerFragment.getParentFragmentManager();
            fragmentManager.popBackStack();
        }
    }
}
