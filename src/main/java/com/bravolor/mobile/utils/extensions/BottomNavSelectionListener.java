package com.bravolor.mobile.utils.extensions;

import android.util.SparseArray;

import androidx.fragment.app.c0_2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Keeps fragments in a raw SparseArray keyed by int id, together with the manager used to show
 * them.
 */
public final class BottomNavSelectionListener implements BottomNavigationView.a_2 {

    public final SparseArray fragmentsById;
    public final c0_2 fragmentManager;

    public BottomNavSelectionListener(SparseArray fragmentsById, c0_2 fragmentManager) {
        this.fragmentsById = fragmentsById;
        this.fragmentManager = fragmentManager;
    }
}
