/*
 * States for a content "about" view; the only state shown is loading, held as one shared instance.
 */
package com.bravolor.mobile.layout.content.about;

public abstract class ContentAboutState {

    public static final class LoadingState extends ContentAboutState {
        public static final LoadingState instance = new LoadingState();
    }
}
