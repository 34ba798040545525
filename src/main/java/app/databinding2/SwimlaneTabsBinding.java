/*
 * Holds the tabs layout's container, swimlane row and TabLayout as final fields. It registers no
 * observable fields, and none of the fields has a nullness annotation.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.bravolor.mobile.ui.rows.views.SwimlaneRowView;
import com.google.android.material.tabs.TabLayout;

public abstract class SwimlaneTabsBinding extends ViewDataBinding {
    public final LinearLayout tabsContainer;
    public final SwimlaneRowView swimlaneRow;
    public final TabLayout tabLayout;

    public SwimlaneTabsBinding(Object o, View view, LinearLayout tabsContainer, SwimlaneRowView swimlaneRow, TabLayout tabLayout) {
        super(o, view, 0);
        this.tabsContainer = tabsContainer;
        this.swimlaneRow = swimlaneRow;
        this.tabLayout = tabLayout;
    }
}
