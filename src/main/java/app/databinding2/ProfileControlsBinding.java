/*
 * Abstract binding base holding a back button, a recycler view and a parental controls view model
 * for subclasses to bind.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravolor.mobile.layout.parentalzone.parentalcontrols.ParentalControlsViewModel;

public abstract class ProfileControlsBinding extends ViewDataBinding {
    public final ImageButton backButton;
    public final RecyclerView recyclerView;
    public ParentalControlsViewModel viewModel;

    public ProfileControlsBinding(Object obj, View view, ImageButton imageButton, RecyclerView recyclerView) {
        // Zero observable slots are reserved.
        super(obj, view, 0);
        this.backButton = imageButton;
        this.recyclerView = recyclerView;
    }
}
