/*
 * Content filtering state: Selected carries the chosen profile id and None carries nothing.
 * Neither overrides equals, so two Selected with equal ids are still unequal.
 */
package com.bravolor.mobile.layout.parentalzone.contentfiltering;

public abstract class ContentFilteringState {

    public static final class Selected extends ContentFilteringState {
        public final long profileId;

        public Selected(long profileId) {
            this.profileId = profileId;
        }
    }

    public static final class None extends ContentFilteringState {
        public None() {
        }
    }
}
