/*
 * Base binding for a content details screen. It holds a motion layout root, a nested header card
 * binding, a tab layout, a divider and a settable view model.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;

import com.bravolor.mobile.layout.content.ContentDetailsViewModel;
import com.google.android.material.tabs.TabLayout;

public abstract class ContentBinding extends ViewDataBinding {
    public final View divider;
    public final MotionLayout rootMotionLayout;
    public final TabLayout tabLayout;
    public ContentDetailsViewModel viewModel;
    public final ContentCardBinding headerView;

    public ContentBinding(
            Object liveDataComponent,
            View viewHierarchy,
            MotionLayout rootMotionLayout,
            ContentCardBinding headerView,
            TabLayout tabLayout,
            View divider
    ) {
        // Passes 3 to the parent as the number of observable slots this binding can register.
        super((Object) liveDataComponent, viewHierarchy, 3);
        this.rootMotionLayout = rootMotionLayout;
        this.headerView = headerView;
        this.tabLayout = tabLayout;
        this.divider = divider;
    }
}
