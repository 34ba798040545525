/*
 * States of a view-all grid: an idle singleton, and a loaded state that carries an
 * AppConfig.NoRegistration.Blocked content value. LoadedState has no equals override, so it
 * compares by identity.
 */
package com.bravolor.mobile.layout.grid.viewall;

import app.config.AppConfig;

public abstract class ViewAllState {

    public static final class IdleState extends ViewAllState {
        public static final IdleState instance = new IdleState();
    }

    public static final class LoadedState extends ViewAllState {
        public final AppConfig.NoRegistration.Blocked content;

        public LoadedState(AppConfig.NoRegistration.Blocked content) {
            this.content = content;
        }
    }
}
