package com.bravolor.tiktok.data;

import kotlinx.coroutines.flow.m0_2;

public interface VideoFeedSource {
    /**
     * Callers collect the returned flow to receive feed items.
     */
    m0_2 observeItems();
}
