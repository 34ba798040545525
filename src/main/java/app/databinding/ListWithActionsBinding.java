/*
 * Abstract base for list-with-actions layouts, with two constructors for two different sets of
 * views. The fields are typed View, TextView or Object so that either set fits. The first
 * constructor takes image views, a LinearLayout and a RecyclerView. The second takes a button, two
 * guidelines and several TextViews. content is the only non-final field and only the second
 * constructor assigns it, so after the first it stays null.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListWithActionsBinding extends ViewDataBinding {
    public final View actionView;
    public Object content;
    public final View startImage;
    public final View endImage;

    public final View listContainer;
    public final View recyclerList;
    public final TextView titleText;
    public final TextView subtitleText;

    public ListWithActionsBinding(Object obj, View view, View actionView,
                                  ImageView startImage,
                                  ImageView endImage, LinearLayout
                                          content, RecyclerView
                                          recyclerList,
                                  TextView titleText, TextView subtitleText) {
        super(obj, view, 0);
        this.actionView = actionView;
        this.startImage = startImage;
        this.endImage = endImage;

        // The LinearLayout parameter named content is stored in listContainer, not in the content
        // field.
        this.listContainer = content;
        this.recyclerList = recyclerList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }


    public ListWithActionsBinding(Object obj, View view,
                                  Button button, Guideline startImage,
                                  Guideline endImage, TextView titleText,
                                  TextView subtitleText, TextView recyclerList,
                                  TextView listContainer,
                                  TextView content) {
        super(obj, view, 0);
        this.actionView = button;
        this.startImage = startImage;
        this.endImage = endImage;

        this.titleText = titleText;
        this.subtitleText = subtitleText;

        // In this form listContainer and recyclerList hold TextViews rather than a layout and a
        // list.
        this.listContainer = listContainer;
        this.recyclerList = recyclerList;

        this.content = content;
    }
}
