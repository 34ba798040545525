/*
 * Glide listener for player bitmaps that logs load failures at info level under the tag
 * GlideException.
 */
package com.bravolor.mobile.layout.player;

import android.graphics.Bitmap;
import android.util.Log;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class PlayerImageLoadListener implements RequestListener<Bitmap> {
    @Override
    public final boolean onLoadFailed(GlideException exception, Object model, Target<Bitmap> target, boolean isFirstResource) {
        Log.i("GlideException", String.valueOf(exception));
        // Both callbacks return false, which tells Glide the event was not handled, so it still
        // hands the bitmap or the failure to the target as usual.
        return false;
    }

    @Override
    public final boolean onResourceReady(Bitmap bitmap, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }
}
