/*
 * Abstract binding base holding a layout's close button and item list plus a settable
 * TimeLimitsViewModel; passing zero to super reserves no observed fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravolor.mobile.layout.parentalzone.parentalcontrols.TimeLimitsViewModel;

public abstract class ParentalControlsBinding extends ViewDataBinding {
    public final ImageButton closeButton;
    public final RecyclerView itemList;
    /**
     * Not final and not assigned here, so it stays null until set.
     */
    public TimeLimitsViewModel viewModel;

    public ParentalControlsBinding(Object obj, View view, ImageButton imageButton, RecyclerView recyclerView) {
        super(obj, view, 0);
        this.closeButton = imageButton;
        this.itemList = recyclerView;
    }
}
