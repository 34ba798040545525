/*
 * Binds a card layout to a FeatureCardPresenter. When the model is set or the binding is
 * invalidated, executeBindings reads the presenter's title, subtitle and image URL. The image URL
 * goes to ImageBindings.loadImageSized, and the two texts go to the inherited lottieView and
 * gridContainer views, both cast to MaterialTextView. No observable fields are registered, so
 * updates happen only through setVariable or invalidateAll.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.bravolor.common.ui.ImageBindings;
import com.bravolor.mobile.ui.feature.FeatureCardPresenter;
import com.google.android.material.textview.MaterialTextView;

import tv.sensical.android.R;

@SuppressWarnings("unchecked")
public final class FeatureCardBinding extends LoadingGridBinding {
    /**
     * Starts with all bits set until invalidateAll in the constructor replaces it with 2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    public final ImageView imageView;

    public FeatureCardBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots, all found through layout tags: root 0, the two text views 1 and 2, and the
        // image 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private FeatureCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the observable field count, which is why onFieldChange never has anything to
        // handle.
        super(bindingComponent, root, 0, (MaterialTextView) bindings[2], (MaterialTextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.imageView = (ImageView) bindings[3];
        this.imageView.setTag(null);
        ((MaterialTextView) this.lottieView).setTag(null);
        ((MaterialTextView) this.gridContainer).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 2 means a full invalidate and bit 1 means a new model. Mask 3 in
                // executeBindings accepts either.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FeatureCardPresenter model = (FeatureCardPresenter) this.model;
        String cardTitle = null;
        String cardSubtitle = null;
        String imageUrl = null;

        // With a null model, all three values stay null and are passed on to the image loader and
        // text adapters as null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (model != null) {
                    cardTitle = model.getTitle();
                    cardSubtitle = model.getSubtitle();
                    imageUrl = model.getImageUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindings.loadImageSized(this.imageView, imageUrl);
            // The subtitle goes to lottieView and the title to gridContainer, matching bindings[2]
            // and bindings[1] from the constructor.
            TextViewBindingAdapter.setText((MaterialTextView) this.lottieView, cardSubtitle);
            TextViewBindingAdapter.setText((MaterialTextView) this.gridContainer, cardTitle);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 15 is the variable id for the model. Other ids leave variableSet false.
        if (15 == variableId) {
            this.model = (FeatureCardPresenter) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(15);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
