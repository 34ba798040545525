/*
 * Abstract binding base for a card whose title, subtitle, icon and checked state are shown in four
 * views, with subclasses turning the values into view updates.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class CardInfoBinding extends ViewDataBinding {
    public String title;
    public String subtitle;
    public Drawable icon;
    /**
     * Boxed, so null can be stored; how null is shown is left to subclasses.
     */
    public Boolean checked;
    public final AppCompatImageView iconView;
    public final TextView subtitleView;
    public final TextView titleView;
    // Shown while the card is not checked.
    public final View uncheckedView;

    public CardInfoBinding(Object obj, View view, AppCompatImageView appCompatImageView, TextView textView, TextView textView2, View view2) {
        // Zero observable slots: the values are plain fields, so changes reach the views only
        // through the setters or setVariable.
        super(obj, view, 0);
        this.iconView = appCompatImageView;
        this.subtitleView = textView;
        this.titleView = textView2;
        this.uncheckedView = view2;
    }

    public abstract void setChecked(Boolean bool);

    public abstract void setSubtitle(String str);

    public abstract void setTitle(String str);
}
