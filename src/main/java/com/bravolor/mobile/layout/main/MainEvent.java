/*
 * Marker interface with no members; MainEventStore in this package implements it.
 */
package com.bravolor.mobile.layout.main;

public interface MainEvent {
}
