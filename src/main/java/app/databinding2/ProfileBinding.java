/*
 * Base binding for a profile item with an icon view, a title view and four bindable values.
 * Subclasses must supply the four setters, and the parent is given no observable slots.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileBinding extends ViewDataBinding {
    public final AppCompatImageView iconView;
    public final TextView titleView;
    public Boolean isLocked;
    public Boolean isVisible;
    public Drawable icon;
    public String title;

    public ProfileBinding(
            Object liveDataComponent,
            View viewHierarchy,
            AppCompatImageView iconView,
            TextView titleView) {
        super((Object) liveDataComponent, viewHierarchy, 0);
        this.iconView = iconView;
        this.titleView = titleView;

    }

    /**
     * Each abstract setter pairs with the public field of the same name above.
     */
    public abstract void setIsLocked(Boolean isLocked);
    public abstract void setIsVisible(Boolean isVisible);
    public abstract void setIcon(Drawable icon);
    public abstract void setTitle(String title);
}
