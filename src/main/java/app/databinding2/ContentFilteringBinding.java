/*
 * Holds one image button, one image, one recycler list and five text views, plus a view model
 * reference for a concrete subclass to bind; it does no binding work itself.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravolor.mobile.layout.parentalzone.contentfiltering.ContentFilteringDetailsViewModel;

/**
 * DataBinding for the content filtering details screen.
 */
public abstract class ContentFilteringBinding extends ViewDataBinding {

    public final ImageButton backButton;
    public final ImageView hideContentIcon;
    public final RecyclerView filterList;

    public final TextView blockedContentDescriptionText;
    public final TextView noBlockedContentTitleText;
    public final TextView noBlockedContentDescriptionText;
    public final TextView hideContentIconTitleText;
    public final TextView hideContentIconDescriptionText;

    public ContentFilteringDetailsViewModel viewModel;

    public ContentFilteringBinding(Object _bindingComponent, View _root,
                                   ImageButton closeButton, ImageView logoView,
                                   RecyclerView filterList, TextView headerTitle,
                                   TextView headerSubtitle, TextView infoText,
                                   TextView statusText, TextView hintText) {
        // The count 2 gives ViewDataBinding two local field slots, ids 0 and 1, for a subclass to
        // observe.
        super(_bindingComponent, _root, 2);

        // Fields take parameters by position, not by name: closeButton becomes backButton,
        // logoView becomes hideContentIcon, and headerTitle through hintText fill the five text
        // fields in declared order.
        this.backButton = closeButton;
        this.hideContentIcon = logoView;
        this.filterList = filterList;
        this.blockedContentDescriptionText = headerTitle;
        this.noBlockedContentTitleText = headerSubtitle;
        this.noBlockedContentDescriptionText = infoText;
        this.hideContentIconTitleText = statusText;
        this.hideContentIconDescriptionText = hintText;
    }
}
