/*
 * Base binding that holds two LottieAnimationView references, left and right, for a layout with no
 * observable fields.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieBinding extends ViewDataBinding {

    public final LottieAnimationView leftAnimation;
    public final LottieAnimationView rightAnimation;

    public LottieBinding(Object obj, View view, LottieAnimationView lottieAnimationView, LottieAnimationView lottieAnimationView2) {
        // Field count 0: no LiveData or observable slots exist for this layout.
        super(obj, view, 0);
        this.leftAnimation = lottieAnimationView;
        this.rightAnimation = lottieAnimationView2;
    }
}
