/*
 * Glide target that sets a loaded drawable as the icon of the navigation menu item at index;
 * clearing the load changes nothing.
 */
package com.bravolor.mobile.layout.navhost;

import android.graphics.drawable.Drawable;

public final class TabIconLoader extends com.bumptech.glide.request.target.CustomTarget<Drawable> {

    public final NavHostFragment fragment;
    public final int index;

    public TabIconLoader(NavHostFragment fragment, final int index) {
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
            this.fragment.navigationMenu().getItem(index).setIcon(icon);
        } catch (Exception e) {
             e.toString();
        }
    }
}
