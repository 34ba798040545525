/*
 * Caps the vertical fling speed of a RecyclerView. A velocity beyond a limit read from the
 * fragment's resources is replaced by that limit with the same sign, and the capped fling is
 * started on the stored view. Velocities within the limit return false, so the RecyclerView
 * handles them in its usual way.
 */
package com.bravolor.mobile.layout.home;

import androidx.recyclerview.widget.RecyclerView;

import tv.sensical.android.R;

public final class HomeFlingListener extends RecyclerView.OnFlingListener {
    public final HomeFragment fragment;
    public final RecyclerView recyclerView;

    public HomeFlingListener(HomeFragment fragment, RecyclerView recyclerView) {
        this.fragment = fragment;
        this.recyclerView = recyclerView;
    }

    @Override
    public final boolean onFling(int velocityX, int velocityY) {
        // Read on each fling and used in both directions. For example, with a factor of 3000, a
        // velocityY of 5000 flings at 3000 and -5000 flings at -3000.
        int factor = this.fragment.getResources().getInteger(R.integer.fling_y_factor);
        if (velocityY > factor) {
            RecyclerView it = this.recyclerView;
            if (it == null) {
                // With no view, the fling is still reported as handled, so nothing scrolls at all.
                return true;
            }
            it.fling(velocityX, factor);
            return true;
        }
        int negativeFactor = -factor;
        // Velocities from -factor to factor inclusive end up here, for example -3000 to 3000, and
        // are left to default handling.
        if (velocityY >= negativeFactor) {
            return false;
        }
        RecyclerView it2 = this.recyclerView;
        if (it2 == null) {
            return true;
        }
        it2.fling(velocityX, negativeFactor);
        return true;
    }
}
