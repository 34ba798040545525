/*
 * Abstract state with one nested variant, the shared Default singleton instance.
 */
package com.bravolor.mobile.layout.main;

public abstract class MainState {

    public static final class Default extends MainState {
        public static final Default INSTANCE = new Default();

        private Default() {
        }
    }
}
