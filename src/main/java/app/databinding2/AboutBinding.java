/*
 * Holds the views of a layout made of one image, one recycler list and three text views, plus a
 * public view model reference for a concrete subclass to bind; it does no binding work itself.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravolor.mobile.layout.content.about.ContentAboutViewModel;

public abstract class AboutBinding extends ViewDataBinding {
    public final ImageView logoView;
    public final RecyclerView itemList;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView bodyView;

    public ContentAboutViewModel viewModel;

    public AboutBinding(Object _bindingComponent, View _root, ImageView logoView, RecyclerView itemList,
                        TextView titleView, TextView subtitleView, TextView bodyView) {
        // The count 1 gives ViewDataBinding one local field slot, so a subclass can observe one
        // field under id 0.
        super(_bindingComponent, _root, 1);
        this.logoView = logoView;
        this.itemList = itemList;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.bodyView = bodyView;
    }
}
