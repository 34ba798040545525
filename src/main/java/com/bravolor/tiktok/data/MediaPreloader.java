package com.bravolor.tiktok.data;

import com.google.android.exoplayer2.c3_2;

import java.util.List;

import kf.o_2;

import kotlin.coroutines.Continuation;

import player.VideoData;

public interface MediaPreloader {
    /**
     * Suspending call that preloads the given items against source.
     */
    Object preloadMedia(c3_2 source, List<VideoData> items, Continuation<? super o_2> continuation);
}
