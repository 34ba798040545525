package com.bravolor.utils;

import android.content.SharedPreferences;

/**
 * loggedIn is kept as passed in, not read from preferences; the key is fixed.
 */
public final class SessionPreferences {
    public final boolean loggedIn;
    public final String loggedInKey;
    public final SharedPreferences preferences;

    public SessionPreferences(SharedPreferences sharedPreferences, boolean loggedIn) {
        loggedInKey = "PREF_USER_LOGGED_IN";
        preferences = sharedPreferences;
        this.loggedIn = loggedIn;
    }

    /** Property-delegate read: the stored flag, or loggedIn when none is stored. */
    public boolean getValue(Object thisRef, kotlin.reflect.KProperty<?> property) {
        return preferences.getBoolean(loggedInKey, loggedIn);
    }

    /** Property-delegate write: stores the flag under loggedInKey. */
    public void setValue(Object thisRef, kotlin.reflect.KProperty<?> property, boolean value) {
        preferences.edit().putBoolean(loggedInKey, value).apply();
    }
}
