/*
 * Abstract binding base for a media card holding a container, image, badge layout, title and
 * subtitle, plus the presenter a subclass binds them from.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bravolor.mobile.ui.cards.presenters.MediaCardPresenter;

public abstract class MediaCardBinding extends ViewDataBinding {
    public final LinearLayout badgeLayout;
    public final ConstraintLayout container;
    public final ImageView imageView;
    /**
     * Not final and with no setter, so callers assign it directly.
     */
    public MediaCardPresenter presenter;
    public final TextView subtitleView;
    public final TextView titleView;

    public MediaCardBinding(Object obj, View view, ConstraintLayout constraintLayout, ImageView imageView, LinearLayout linearLayout, TextView textView, TextView textView2) {
        // Zero observable slots; the five views are stored as passed.
        super(obj, view, 0);
        this.container = constraintLayout;
        this.imageView = imageView;
        this.badgeLayout = linearLayout;
        this.titleView = textView;
        this.subtitleView = textView2;
    }
}
