package com.bravolor.mobile.layout.grid.viewall;

import catalog.ContentPage;

/**
 * View-all states; Idle is a shared singleton.
 */
public abstract class ViewAllState {

    public static final class IdleState extends ViewAllState {
        public static final IdleState instance = new IdleState();
    }

    /**
     * Carries the blocked section to display.
     */
    public static final class LoadedState extends ViewAllState {
        public final ContentPage.Section.BlockedSection content;

        public LoadedState(ContentPage.Section.BlockedSection content) {
            this.content = content;
        }
    }
}
