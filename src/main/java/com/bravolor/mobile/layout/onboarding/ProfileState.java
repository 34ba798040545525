/*
 * Profile states Complete, Loading and Failed, each a single shared INSTANCE behind a private
 * constructor; none overrides equals, so comparisons go by identity against these instances.
 */
package com.bravolor.mobile.layout.onboarding;

public abstract class ProfileState {

    public static final class Complete extends ProfileState {
        public static final Complete INSTANCE = new Complete();
        private Complete() {}
    }

    public static final class Loading extends ProfileState {
        public static final Loading INSTANCE = new Loading();

        private Loading() {
        }
    }


    public  static final class Failed extends ProfileState {
        public static final Failed INSTANCE = new Failed();

        private Failed() {

        }
    }
}
