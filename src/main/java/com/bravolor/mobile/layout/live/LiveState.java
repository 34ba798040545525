/*
 * Abstract state with one nested variant, the shared Idle singleton.
 */
package com.bravolor.mobile.layout.live;

public abstract class LiveState {

    public static final class Idle extends LiveState {
        public static final Idle INSTANCE = new Idle();
        private Idle() {}
    }

}
