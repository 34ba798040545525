/*
 * States of a forgot-password flow: initial, submitting and submitted. Each is a single shared
 * instance, so states can be compared by identity. InitialState can also be reached as INSTANCE,
 * which refers to the very same object as instance.
 */
package com.bravolor.mobile.layout.forgotpass;

public abstract class ForgotPassState {

    public static final class InitialState extends ForgotPassState {
        public static final InitialState instance = new InitialState();
        /** The same instance under the name the forgot-password binding reads. */
        public static final InitialState INSTANCE = instance;
    }

    public static final class SubmittedState extends ForgotPassState {
        public static final SubmittedState instance = new SubmittedState();
    }

    public static final class SubmittingState extends ForgotPassState {
        public static final SubmittingState instance = new SubmittingState();
    }
}
