/*
 * Groups a video feed source, a player factory and an analytics manager so they can be passed
 * around as one value.
 */
package com.bravolor.mobile.layout.tiktok;

import analytics3.AnalyticsManager;

import com.bravolor.tiktok.data.BrightcoveVideoRepository;
import com.bravolor.tiktok.data.VideoFeedSource;
import com.bravolor.tiktok.ui.player.DefaultPlayerFactory;
import com.bravolor.tiktok.ui.player.PlayerControls;

public final class TiktokDependencies {
    public final VideoFeedSource repository;
    public final PlayerControls.PlayerFactory playerFactory;
    public final AnalyticsManager config;

    /**
     * Concrete repository and factory types are accepted but stored under their interfaces, so
     * readers of the fields depend only on those interfaces.
     */
    public TiktokDependencies(final BrightcoveVideoRepository repository, final DefaultPlayerFactory playerFactory, final AnalyticsManager config) {
        this.repository = repository;
        this.playerFactory = playerFactory;
        this.config = config;
    }
}
