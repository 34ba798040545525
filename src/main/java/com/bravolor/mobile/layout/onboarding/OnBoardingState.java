/*
 * Abstract onboarding state with one nested variant, the shared Start singleton.
 */
package com.bravolor.mobile.layout.onboarding;

public abstract class OnBoardingState {

    public static final class Start extends OnBoardingState {
        public static final Start INSTANCE = new Start();
        private Start() {}
    }

}
