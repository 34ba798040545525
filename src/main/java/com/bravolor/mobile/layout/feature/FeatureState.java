package com.bravolor.mobile.layout.feature;

/**
 * Feature states; Unavailable is a shared singleton.
 */
public abstract class FeatureState {

    public static final class UnavailableState extends FeatureState {
        public static final UnavailableState instance = new UnavailableState();
        /** The same singleton under the name the bindings use. */
        public static final UnavailableState INSTANCE = instance;
    }
}
