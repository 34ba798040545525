/*
 * Declares the views of a tabbed list (tab layout, container, recycler view and divider) as final
 * fields, plus a selected flag. Setting that flag and a click listener is left to subclasses
 * through abstract setters.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

public abstract class TabsListBinding extends ViewDataBinding {

    public final TabLayout tabLayout;
    public final LinearLayout layoutContainer;
    public final RecyclerView recyclerView;
    public final View divider;
    public Boolean mSelected;

    public TabsListBinding(Object component, View root, LinearLayout container, RecyclerView list, TabLayout tabLayout, View divider) {

        // Zero observable field slots; changes reach the binding only through the abstract
        // setters.
        super(component, root, 0);

        this.layoutContainer = container;
        this.recyclerView = list;
        this.tabLayout = tabLayout;
        this.divider = divider;

    }

    public abstract void setSelected(Boolean SELECTED);
    public abstract void setClickListener(View.OnClickListener CLICK_LISTENER);

}
