/*
 * Base binding for a content filtering list. It holds a back button, a rows list and a settable
 * view model, and gives the parent no observable slots.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravolor.mobile.layout.parentalzone.contentfiltering.ContentFilteringViewModel;

public abstract class FilterListBinding extends ViewDataBinding {
    public final ImageButton backButton;
    public final RecyclerView rowsList;
    public ContentFilteringViewModel viewModel;

    /**
     * Takes the two views already located by the caller and only stores them.
     */
    public FilterListBinding(
            Object liveDataComponent,
            View viewHierarchy,
            ImageButton backButton,
            RecyclerView rowsList
    ) {
        super((Object) liveDataComponent, viewHierarchy, 0);
        this.backButton = backButton;
        this.rowsList = rowsList;
    }
}
