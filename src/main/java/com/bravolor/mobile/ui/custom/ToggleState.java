/*
 * Immutable holder for one enabled flag fixed at construction.
 */
package com.bravolor.mobile.ui.custom;

public final class ToggleState {
    public final boolean enabled;

    public ToggleState(final boolean enabled) {
        this.enabled = enabled;
    }
}
