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

    public final ImageButton closeButton;
    public final ImageView logoView;
    public final RecyclerView filterList;

    public final TextView headerTitle;
    public final TextView headerSubtitle;
    public final TextView infoText;
    public final TextView statusText;
    public final TextView hintText;

    /**
     * Stays null until a subclass stores a view model here.
     */
    public ContentFilteringDetailsViewModel viewModel;

    public ContentFilteringBinding(Object _bindingComponent, View _root,
                                   ImageButton closeButton, ImageView logoView,
                                   RecyclerView filterList, TextView headerTitle,
                                   TextView headerSubtitle, TextView infoText,
                                   TextView statusText, TextView hintText) {
        // 2 is how many LiveData or observable slots a subclass may register. Registering an id of
        // 2 or more would fall outside them.
        super(_bindingComponent, _root, 2);

        this.closeButton = closeButton;
        this.logoView = logoView;
        this.filterList = filterList;
        this.headerTitle = headerTitle;
        this.headerSubtitle = headerSubtitle;
        this.infoText = infoText;
        this.statusText = statusText;
        this.hintText = hintText;
    }
}
