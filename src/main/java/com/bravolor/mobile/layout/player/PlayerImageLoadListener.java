package com.bravolor.mobile.layout.player;

import android.graphics.Bitmap;
import android.util.Log;

public final class PlayerImageLoadListener implements s3.e_2<Bitmap> {
    @Override
    public final void k(c3.s_2 exception) {
        // Load failures are only logged under the GlideException tag.
        Log.i("GlideException", String.valueOf(exception));
    }

    @Override
    public final void d(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
    }
}
