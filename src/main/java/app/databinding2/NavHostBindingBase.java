/*
 * Base for the navigation host screen binding: it stores the app bar, toolbar, bottom navigation,
 * fragment container, three logo images and root layout as final fields, and exposes navViewModel
 * for a subclass to set and bind.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.bravolor.mobile.layout.navhost.NavHostViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class NavHostBindingBase extends ViewDataBinding {
    @Nullable
    public final AppBarLayout appBar;
    @NonNull
    public final BottomNavigationView bottomNav;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final FragmentContainerView navHostContainer;
    @NonNull
    public final ImageView logoLeft;
    @NonNull
    public final ImageView logoCenter;
    @NonNull
    public final ImageView logoRight;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Left null by the constructor until a subclass assigns it.
     */
    public NavHostViewModel navViewModel;

    /**
     * The arguments are stored as given, with no casts or lookups, so callers must pass each view
     * in exactly this order.
     */
    public NavHostBindingBase(Object _bindingComponent, View _root, AppBarLayout appBar, ConstraintLayout rootLayout, FragmentContainerView navHostContainer, ImageView logoLeft, ImageView logoCenter, ImageView logoRight, BottomNavigationView bottomNav, MaterialToolbar toolbar) {
        // 4 is the number of local observable slots that the subclass's onFieldChange() must handle.
        super(_bindingComponent, _root, 4);
        this.appBar = appBar;
        this.rootLayout = rootLayout;
        this.navHostContainer = navHostContainer;
        this.logoLeft = logoLeft;
        this.logoCenter = logoCenter;
        this.logoRight = logoRight;
        this.bottomNav = bottomNav;
        this.toolbar = toolbar;
    }

}
