/*
 * Exposes the video data items as a Flow of whole lists.
 */
package com.bravolor.tiktok.data;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import player.VideoData;

public interface VideoFeedSource {
    Flow<List<VideoData>> observeItems();
}
