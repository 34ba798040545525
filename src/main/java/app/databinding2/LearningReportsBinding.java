/*
 * Abstract binding base for a learning reports screen, holding the screen's fourteen views and a
 * view model for subclasses to bind.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravolor.mobile.layout.parentalzone.learningreports.LearningReportsViewModel;
import com.bravolor.mobile.ui.custom.PageMenu;
import com.bravolor.mobile.ui.custom.SmartNestedScrollView;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.tabs.TabLayout;

public abstract class LearningReportsBinding extends ViewDataBinding {
    public final AppCompatImageButton backButton;
    public final Chip chip;
    public final TextView countView;
    public final View dividerView;
    public final ImageView imageView;
    public final PageMenu pageMenu;
    public final RecyclerView recyclerView;
    public final SmartNestedScrollView scrollView;
    public final TabLayout tabLayout;
    public final TextView titleView;
    public final CollapsingToolbarLayout toolbar;
    public final TextView infoView;
    public final TextView statusView;
    public final TextView subtitleView;
    /**
     * Has no setter here; subclasses assign and read it directly.
     */
    public LearningReportsViewModel mViewModel;

    public LearningReportsBinding(Object obj, View view, Chip chip, CollapsingToolbarLayout collapsingToolbarLayout, AppCompatImageButton appCompatImageButton, ImageView imageView, PageMenu pageMenu, SmartNestedScrollView smartNestedScrollView, RecyclerView recyclerView, TabLayout tabLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, View view2) {
        // The 7 reserves seven observable slots for subclasses to register view model data in.
        super(obj, view, 7);
        this.chip = chip;
        this.toolbar = collapsingToolbarLayout;
        this.backButton = appCompatImageButton;
        this.imageView = imageView;
        this.pageMenu = pageMenu;
        this.scrollView = smartNestedScrollView;
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
        // Arguments do not follow field order: the five text views go in as title, subtitle, info,
        // status and count and the last view is the divider, so callers must pass them in that
        // order.
        this.titleView = textView;
        this.subtitleView = textView2;
        this.infoView = textView3;
        this.statusView = textView4;
        this.countView = textView5;
        this.dividerView = view2;
    }
}
