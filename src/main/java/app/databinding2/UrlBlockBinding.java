/*
 * Binds a URL text block with a back button, writing the URL text view model's pageTitle into
 * actionView. The text is written when the model is set or the binding is invalidated.
 * Construction maps four slots, gives them to the base class and schedules the first pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import tv.sensical.android.R;

import com.bravolor.mobile.layout.urltextblock.UrlTextViewModel;

public final class UrlBlockBinding extends UrlTextBlockBinding {
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        // ibBack fills slot 2 and tvBlockContent slot 3; slot 0 is the root and slot 1 comes from
        // its binding tag.
        sparseIntArray.put(R.id.ibBack, 2);
        VIEW_IDS.put(R.id.tvBlockContent, 3);
    }

    public UrlBlockBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, VIEW_IDS));
    }

    private UrlBlockBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 2 must be an AppCompatImageButton and slots 3 and 1 TextViews or the casts throw;
        // one base-class argument is null.
        super(bindingComponent, view, (AppCompatImageButton) bindings[2], (TextView) bindings[3], null, (TextView) bindings[1]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.actionView.setTag(null);
        // Registering under R.id.dataBinding lets the library find this binding from its root
        // view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            // Snapshotting and clearing under the lock means a setVariable racing the pass marks
            // the next pass instead of being lost.
            this.dirtyFlags = 0L;
        }
        UrlTextViewModel urlTextViewModel = this.viewModel;
        String str = null;
        // Bit 1 is a new model and bit 2 a full rebind; with flags 2 and no model the text is set
        // to null.
        if ((flags & 3) != 0 && urlTextViewModel != null) {
            str = urlTextViewModel.pageTitle;
        }
        if ((flags & 3) != 0) {
            TextViewBindingAdapter.setText(this.actionView, str);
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
        // Any id but 17 returns false; a value that is not a UrlTextViewModel fails the cast.
        if (17 != variableId) {
            return false;
        }
        this.viewModel = (UrlTextViewModel) obj;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(17);
        // Only schedules a pass, so several setVariable calls before it runs are applied together.
        requestRebind();
        return true;
    }
}
