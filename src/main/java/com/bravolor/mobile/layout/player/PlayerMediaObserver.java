/*
 * Observes the current StreamItem and pushes its thumbnail track and the item itself into the
 * player's controls view.
 */
package com.bravolor.mobile.layout.player;

import androidx.lifecycle.Observer;

import app.databinding2.PlayerBinding;

import streaming.StreamItem;

import streaming.Thumbnail;

public final class PlayerMediaObserver<T> implements Observer {
    public final PlayerFragment fragment;

    public PlayerMediaObserver(PlayerFragment playerFragment) {
        this.fragment = playerFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // A null StreamItem would throw at getThumbnail, so the observed value must be non-null.
        StreamItem streamItem = (StreamItem) obj;
        PlayerFragment playerFragment = this.fragment;
        PlayerBinding binding = playerFragment.getBinding();
        Thumbnail thumbnail = streamItem.getThumbnail();
        // When the item has no thumbnail, str stays null and setThumbnailTrack receives null.
        String str = null;
        if (thumbnail != null) {
            str = thumbnail.getSrc();
        }
        binding.controlsView.setThumbnailTrack(str);
        playerFragment.getBinding().controlsView.setMediaItem(streamItem);
    }
}
