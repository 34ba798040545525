/*
 * Declares the Lottie animation and the ViewPager2 of the fragment_tiktok layout along with a view
 * model slot, and offers static bind helpers that attach a binding to a view of that layout that
 * is already inflated.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.bravolor.mobile.layout.tiktok.TiktokViewModel;

public abstract class TikTokPagerBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public final LottieAnimationView lottieView;
    public final ViewPager2 viewPager;
    public TiktokViewModel viewModel;

    public TikTokPagerBinding(Object bindingComponent, View root, LottieAnimationView lottieView, ViewPager2 viewPager) {

        // One local field slot is reserved for the single observed value.
        super(bindingComponent, root, 1);

        this.lottieView = lottieView;
        this.viewPager = viewPager;

    }

    public static TikTokPagerBinding bind(View view) {
        // Uses the default component from DataBindingUtil and delegates to the two-argument
        // overload.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TikTokPagerBinding bind(View view, Object component) {
        // The layout id tells data binding which binding to create for the view; the result is
        // cast to this type.
        return (TikTokPagerBinding) bind(component, view, tv.sensical.android.R.layout.fragment_tiktok);
    }

}
