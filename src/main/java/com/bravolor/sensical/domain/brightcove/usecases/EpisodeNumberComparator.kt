/*
 * Orders videos by ascending episodeNumber using its own compareTo; equal numbers compare as zero.
 */
package com.bravolor.sensical.domain.brightcove.usecases

import com.bravolor.sensical.domain.media.models.VideoEntity

class EpisodeNumberComparator : Comparator<VideoEntity> {
    override fun compare(o1: VideoEntity, o2: VideoEntity): Int {
        return o1.episodeNumber.compareTo(o2.episodeNumber)
    }
}
