package com.bravolor.mobile.layout.feature;

/**
 * Feature states; Unavailable is a shared singleton.
 */
public abstract class FeatureState {

    public static final class UnavailableState extends FeatureState {
        public static final UnavailableState instance = new UnavailableState();
    }
}
