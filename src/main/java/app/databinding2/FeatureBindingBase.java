/*
 * Base binding for a feature screen with two buttons and a list; featureModel is a public field
 * the constructor leaves null, and each subclass must implement setFeatureModel to store and bind
 * a model.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravolor.mobile.layout.feature.FeatureViewModel;

public abstract class FeatureBindingBase extends ViewDataBinding {
    public FeatureViewModel featureModel;
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final Button secondaryButton;

    
    public FeatureBindingBase(Object _bindingComponent, View _root, Button primaryButton, Button secondaryButton, RecyclerView listView) {
        super(_bindingComponent, _root, 0);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.listView = listView;
    }
    
    /**
     * Accepts null, so implementations have to cope with a missing model.
     */
    public abstract void setFeatureModel(@Nullable FeatureViewModel model);

}
