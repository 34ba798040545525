/*
 * Binds a content-filter options screen. Its only binding attaches a click listener to the back
 * button, and a click asks the current view model to navigate back. Because onClick reads the view
 * model at click time, setting a new model marks a dirty bit but needs no view update.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickListener;
import tv.sensical.android.R;
import viewmodel.BaseViewModel2;

import com.bravolor.mobile.layout.parentalzone.contentfiltering.ContentFilteringViewModel;

public final class ContentFilterOptionsBinding extends FilterListBinding implements ClickListener.ClickCallback {
    public static final SparseIntArray VIEW_IDS;
    /**
     * Bit 1 view model set, bit 2 full rebind.
     */
    public long dirtyFlags;
    /**
     * Created with source id 1 and routes clicks to this binding's onClick.
     */
    public final ClickListener clickListener;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        // tvTitle, listOptions and rvProfiles fill slots 2 to 4, and the back button reaches slot
        // 1 through its binding tag; only slots 1 and 4 go to the base class.
        sparseIntArray.put(R.id.tvTitle, 2);
        VIEW_IDS.put(R.id.listOptions, 3);
        VIEW_IDS.put(R.id.rvProfiles, 4);
    }

    public ContentFilterOptionsBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, VIEW_IDS));
    }

    private ContentFilterOptionsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ImageButton) bindings[1], (RecyclerView) bindings[4]);
        this.dirtyFlags = -1L;
        this.backButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Created before invalidateAll so the listener exists when the first pass attaches it.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override // callback.ClickListener.ClickCallback
    public final void onClick(int sourceId) {
        // The source id is ignored since only the back button uses this listener; with no view
        // model a click does nothing.
        BaseViewModel2 baseViewModel2 = this.viewModel;
        if ((baseViewModel2 != null ? 1 : 0) != 0) {
            baseViewModel2.navigateBack();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object obj) {
        if (17 != variableId) {
            return false;
        }
        // Stored in a base-class field that onClick reads as BaseViewModel2; an object of another
        // type fails the cast here.
        this.viewModel = (ContentFilteringViewModel) obj;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(17);
        requestRebind();
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only a full rebind attaches the listener; the flags of 1 set by setVariable skip it,
        // since onClick already reads the newest model.
        if ((flags & 2) != 0) {
            this.backButton.setOnClickListener(this.clickListener);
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
}
