/*
 * Base binding for a home screen. It holds a constraint layout root, a fragment container, a
 * Lottie animation view, three indicator views and a settable view model. Unlike the other bases
 * here, it takes its observable slot count from the caller instead of fixing it.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bravolor.mobile.layout.home.HomeViewModel;

public abstract class HomeBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final FragmentContainerView fragmentContainer;
    public final LottieAnimationView lottieView;
    public final View indicatorOne;
    public final View indicatorThree;
    public final View indicatorTwo;
    public HomeViewModel viewModel;

    public HomeBinding(
            Object liveDataComponent,
            View viewHierarchy,
            int localFieldCount,
            ConstraintLayout rootLayout,
            FragmentContainerView fragmentContainer,
            LottieAnimationView lottieView,
            View indicatorOne,
            View indicatorTwo,
            View indicatorThree
    ) {
        // localFieldCount goes straight to the parent, which sizes its observer slots from it.
        super((Object) liveDataComponent, viewHierarchy, localFieldCount);
        this.rootLayout = rootLayout;
        this.fragmentContainer = fragmentContainer;
        this.lottieView = lottieView;
        this.indicatorOne = indicatorOne;
        this.indicatorTwo = indicatorTwo;
        this.indicatorThree = indicatorThree;
    }
}
