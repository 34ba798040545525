/*
 * MainEvent implementation with no fields; construction leaves the instance without state.
 */
package com.bravolor.mobile.layout.main;

import java.util.LinkedHashMap;

public final class MainEventStore implements MainEvent {

    public MainEventStore() {
        new LinkedHashMap();
    }
}
