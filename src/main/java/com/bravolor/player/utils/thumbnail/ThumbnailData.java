package com.bravolor.player.utils.thumbnail;

import thumbnails.ThumbnailCueTrack;

import java.io.InputStream;

/**
 * Mutable holder; both fields stay null until assigned.
 */
public final class ThumbnailData {
    public InputStream stream;
    public ThumbnailCueTrack image;
}
