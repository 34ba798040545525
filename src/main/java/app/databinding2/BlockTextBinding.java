/*
 * Binds a text-block layout to a URL text view model, writing the model's pageTitle into
 * descriptionView. The text is written whenever the model is set or the binding is invalidated.
 * Construction maps the layout into a three-slot array, hands the views to the base class and
 * schedules the first pass. executeBindings then consumes the dirty bits.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravolor.mobile.layout.urltextblock.UrlTextViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import tv.sensical.android.R;

public final class BlockTextBinding extends UrlTextBlockBinding {
    /**
     * Maps layout ids to binding slots: tvBlockContent goes to slot 2, slot 0 is the root, and
     * slot 1 is found through its binding tag.
     */
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.tvBlockContent, 2);
    }

    public BlockTextBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, VIEW_IDS));
    }

    private BlockTextBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots 2 and 1 are cast to TextView, so the layout must keep those views as TextView
        // subclasses or construction throws.
        super(bindingComponent, view, null, (TextView) bindings[2], (TextView) bindings[1], null);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clears the binding tags the mapping just read so the views no longer carry layout tags.
        this.descriptionView.setTag(null);
        // Registering under R.id.dataBinding lets the library look this binding up from its root
        // view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        UrlTextViewModel urlTextViewModel = this.viewModel;
        // Bit 1 is a new view model and bit 2 a full rebind; the flags of 2 left by invalidateAll
        // still write the text, null when no model is set.
        long viewModelFlags = flags & 3;
        String str = null;
        if (viewModelFlags != 0 && urlTextViewModel != null) {
            str = urlTextViewModel.pageTitle;
        }
        if (viewModelFlags != 0) {
            TextViewBindingAdapter.setText(this.descriptionView, str);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object obj) {
        // Only id 17 is handled: it stores the model, marks bit 1, notifies listeners of property
        // 17 and schedules a pass; other ids return false.
        if (17 != variableId) {
            return false;
        }
        this.viewModel = (UrlTextViewModel) obj;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(17);
        requestRebind();
        return true;
    }
}
