package com.bravolor.mobile.ui.custom;

import controls.ControlState;

/**
 * Implemented by views that follow the player; setState receives the current control type.
 */
public interface PlayerOverlay {
	void play();

	void pause();

	void reset();

	void setMedia(String vastUrl, boolean overlayPanel, boolean sponsoredUnits);

	void setState(ControlState.PlayerControlType state);

	void hide();
}
