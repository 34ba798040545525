/*
 * Player overlay contract: playback commands, hiding, media from a VAST URL with two flags, and a
 * control state.
 */
package com.bravolor.mobile.ui.custom;

import analytics.PlayerAnalyticsModel;

public interface PlayerOverlay {
	void play();

	void pause();

	void reset();

	void setMedia(String vastUrl, boolean overlayPanel, boolean sponsoredUnits);

	void setState(PlayerAnalyticsModel.PlayerControlType state);

	void hide();
}
