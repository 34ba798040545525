package com.bravolor.player.utils.thumbnail;

import java.io.InputStream;

/**
 * Mutable holder; both fields stay null until assigned.
 */
public final class ThumbnailData {
    public InputStream stream;
    public WebVttSubtitle image;

    /** Downloads the WebVTT thumbnail track at url and parses it into image (blocking network I/O). */
    public void getVtt(String url) {
        new DownloadThumbnailCoroutine(this, url).invokeSuspend();
    }
}
