package com.bravolor.mobile.layout.navhost;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.StateSet;

/**
 * Replaces a menu icon with one that shows the loaded drawable only while selected.
 */
public final class SelectedTabIconLoader extends t3.c_2 {

    public final NavHostFragment fragment;
    public final int index;

    public SelectedTabIconLoader(NavHostFragment fragment, final int index) {
        super(0);
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void i(Drawable drawable) {

    }

    @Override
    public void l(Object o, u3.d_2 transition) {
        Drawable icon = (Drawable) o;
        try {
            StateListDrawable iconSelected = new StateListDrawable();
            // StateListDrawable takes the first matching state and StateSet.NOTHING matches any
            // state, so selected must be added first.
            iconSelected.addState(new int[]{android.R.attr.state_selected}, icon);
            // The item's current icon is read before setIcon replaces it and becomes the
            // unselected look.
            iconSelected.addState(StateSet.NOTHING, this.fragment.getNavigationMenu().getItem(index).getIcon());
            this.fragment.getNavigationMenu().getItem(index).setIcon(iconSelected);
        }catch (Exception ignore) {
            ignore.toString();
        }

    }
}
