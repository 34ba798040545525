/*
 * Two states, ready and loading, each exposed as one shared instance, so holders can compare
 * states by reference.
 */
package com.bravolor.mobile.layout.welcome;

public abstract class WelcomeState {

    public static final class ReadyState extends WelcomeState {
        public static final WelcomeState.ReadyState instance = new WelcomeState.ReadyState();
    }

    public static final class LoadingState extends WelcomeState {
        public static final WelcomeState.LoadingState instance = new WelcomeState.LoadingState();
    }
}
