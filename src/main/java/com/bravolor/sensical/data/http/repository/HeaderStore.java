/*
 * Holds one mutable String-to-String map, created empty with each instance.
 */
package com.bravolor.sensical.data.http.repository;

import java.util.HashMap;

public final class HeaderStore {
    public final HashMap<String, String> headers = new HashMap<>();
}
