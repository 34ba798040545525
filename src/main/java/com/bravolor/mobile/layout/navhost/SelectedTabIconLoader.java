/*
 * Glide target that, once a drawable loads, makes it the selected-state icon of the navigation
 * menu item at index, keeping the item's previous icon for other states.
 */
package com.bravolor.mobile.layout.navhost;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.StateSet;

public final class SelectedTabIconLoader extends com.bumptech.glide.request.target.CustomTarget<Drawable> {

    public final NavHostFragment fragment;
    public final int index;

    public SelectedTabIconLoader(NavHostFragment fragment, final int index) {
        super();
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onLoadCleared(Drawable drawable) {

    }

    @Override
    public void onResourceReady(Drawable o, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
        Drawable icon = (Drawable) o;
        try {
            StateListDrawable iconSelected = new StateListDrawable();
            // StateListDrawable uses the first entry whose states match, so the selected entry
            // must be added before the catch-all one.
            iconSelected.addState(new int[]{android.R.attr.state_selected}, icon);
            iconSelected.addState(StateSet.NOTHING, this.fragment.navigationMenu().getItem(index).getIcon());
            this.fragment.navigationMenu().getItem(index).setIcon(iconSelected);
        }catch (Exception ignore) {
            ignore.toString();
        }

    }
}
