/*
 * Base binding for a URL text block with a close button, title, description and action text views,
 * plus a settable view model, with no observable slots in the parent.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import com.bravolor.mobile.layout.urltextblock.UrlTextViewModel;

public abstract class UrlTextBlockBinding extends ViewDataBinding {
    public final AppCompatImageButton closeButton;
    public final TextView descriptionView;
    public final TextView actionView;
    public final TextView titleView;
    public UrlTextViewModel viewModel;

    /**
     * Constructor parameters run title, description, action, unlike the field order above, so
     * callers must pass views by parameter position.
     */
    public UrlTextBlockBinding(
            Object liveDataComponent,
            View viewHierarchy,
            AppCompatImageButton closeButton,
            TextView titleView,
            TextView descriptionView,
            TextView actionView) {
        super((Object) liveDataComponent, viewHierarchy, 0);
        this.closeButton = closeButton;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
        this.actionView = actionView;

    }
}
