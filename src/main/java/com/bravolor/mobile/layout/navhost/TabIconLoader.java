package com.bravolor.mobile.layout.navhost;

import android.graphics.drawable.Drawable;

/**
 * Sets the loaded drawable as the icon of menu item index.
 */
public final class TabIconLoader extends t3.c_2 {

    public final NavHostFragment fragment;
    public final int index;

    public TabIconLoader(NavHostFragment fragment, final int index) {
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
        // Any exception from the menu lookup or setIcon is caught, leaving the current icon in
        // place.
        try {
            this.fragment.getNavigationMenu().getItem(index).setIcon(icon);
        } catch (Exception e) {
             e.toString();
        }
    }
}
