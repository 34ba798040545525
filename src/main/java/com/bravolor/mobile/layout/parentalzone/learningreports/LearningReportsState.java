/*
 * Learning reports state with one data-free case, Default, shared through INSTANCE.
 */
package com.bravolor.mobile.layout.parentalzone.learningreports;

public abstract class LearningReportsState {

    public static final class Default extends LearningReportsState {
        public static final Default INSTANCE = new Default();
    }
}
