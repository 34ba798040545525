/*
 * Abstract holder of a page toolbar's views and a GridViewAllViewModel field. It stores the views
 * given to its constructor and reserves four observable slots for a subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bravolor.mobile.layout.grid.viewall.GridViewAllViewModel;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class PageToolbarBinding extends ViewDataBinding {

    public final ImageView imageStart;

    public final ImageView imageEnd;

    public final RelativeLayout headerLayout;

    public final TextView titleText;

    public final MaterialToolbar toolbar;

    public final FrameLayout headerFrame;

    public GridViewAllViewModel viewModel;

    public PageToolbarBinding(Object _bindingComponent, View _root,
            ImageView imageStart, ImageView imageEnd, RelativeLayout headerLayout,
            TextView titleText, MaterialToolbar toolbar, FrameLayout contentFrame) {
        super(_bindingComponent, _root, 4);
        this.imageStart = imageStart;
        this.imageEnd = imageEnd;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.toolbar = toolbar;
        // The last constructor argument, contentFrame, is stored in headerFrame, so callers must
        // pass the frame meant for that field last.
        this.headerFrame = contentFrame;
    }
}
