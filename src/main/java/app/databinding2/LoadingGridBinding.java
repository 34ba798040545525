/*
 * Holds a loading animation view and a grid container for a loading grid, plus an untyped model
 * slot; the caller chooses how many observable field slots the base class reserves.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LoadingGridBinding extends ViewDataBinding {

    public final View lottieView;
    public final View gridContainer;
    public Object model;

    public LoadingGridBinding(Object bindingComponent,
                              View root,
                              int LOCAL_FIELD_COUNT,
                              View spinner,
                              View container
    ) {
        super(bindingComponent, root, LOCAL_FIELD_COUNT);

        this.lottieView = spinner;
        this.gridContainer = container;

    }

}
