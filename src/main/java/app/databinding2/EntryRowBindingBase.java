/*
 * Base for a swimlane row binding: it holds the row's views as final fields and a mutable
 * presenter field that a subclass sets and binds from. The constructor only stores the views it is
 * handed and looks nothing up, so the caller decides which mapped view fills each field.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravolor.mobile.ui.rows.presenters.EntryRowPresenter;

public abstract class EntryRowBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final LinearLayout headerLayout;
    /**
     * Not final and not set by the constructor, so it stays null until a subclass's setVariable
     * stores a presenter; binding code has to cope with that null.
     */
    public EntryRowPresenter mEntryRowPresenter;
    @NonNull
    public final View titleBlock;
    @NonNull
    public final LinearLayout swimlaneTitleBlock;
    @NonNull
    public final RecyclerView carouselView;
    @NonNull
    public final TextView subTitleText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView swimlaneTitleText;

    /**
     * Passes 0 to the superclass, so no observable fields are tracked and subclasses have no local
     * field ids to handle in onFieldChange.
     */
    public EntryRowBindingBase(Object _bindingComponent, View _root, View titleBlock, ImageView arrowIcon, LinearLayout swimlaneTitleBlock, LinearLayout headerLayout, LinearLayout footerLayout, RecyclerView carouselView, TextView subTitleText, TextView titleText, TextView swimlaneTitleText) {
        super(_bindingComponent, _root, 0);
        this.titleBlock = titleBlock;
        this.arrowIcon = arrowIcon;
        this.swimlaneTitleBlock = swimlaneTitleBlock;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.carouselView = carouselView;
        this.subTitleText = subTitleText;
        this.titleText = titleText;
        this.swimlaneTitleText = swimlaneTitleText;
    }

}
