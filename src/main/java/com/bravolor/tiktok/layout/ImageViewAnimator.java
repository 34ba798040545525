/*
 * Pairs an ImageView, kept as a plain View, with a mutable AnimatorSet that starts out null.
 */
package com.bravolor.tiktok.layout;

import android.animation.AnimatorSet;
import android.view.View;
import android.widget.ImageView;

public final class ImageViewAnimator {
    public final View view;
    public AnimatorSet animator;

    public ImageViewAnimator(ImageView view) {
        this.view = view;
    }
}
