/*
 * Binds a parental controls screen whose only expression is the back button's click handler.
 * setVariable stores a ParentalControlsViewModel, executeBindings attaches one ClickListener to
 * the back button, and onClick forwards the tap to navigateBack. Nothing is observed, so
 * onFieldChange never asks for a rebind; bit 0x1 marks a new view model and 0x2 an invalidate.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickListener;
import com.bravolor.mobile.layout.parentalzone.parentalcontrols.ParentalControlsViewModel;
import tv.sensical.android.R;

public final class ParentalZoneOptionsBinding extends ProfileControlsBinding implements ClickListener.ClickCallback {

    public final ClickListener mCallback78;
    public long mDirtyFlags = -1L;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.listOptions, 3);
        sViewsWithIds.put(R.id.rvProfiles, 4);
    }

    public ParentalZoneOptionsBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 5, null, sViewsWithIds));
    }

    private ParentalZoneOptionsBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (ImageButton) bindings[1], (RecyclerView) bindings[4]);
        final ConstraintLayout mboundView0 = (ConstraintLayout) bindings[0];
        this.backButton.setTag(null);
        mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.mCallback78 = new ClickListener(this, 1);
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
        synchronized (this) {
                // Only bit 0x2 is tested in executeBindings, so the listener is attached on
                // invalidate.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Setting the view model sets 0x1, which executeBindings does not test. The listener needs
        // no rebind because onClick reads the view model at click time.
        if (17 == variableId) {
            this.viewModel = (ParentalControlsViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(17);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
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
        if ((dirtyFlags & 0x2L) != 0) {
            this.backButton.setOnClickListener(mCallback78);
        }
    }

    @Override
    public final void onClick(int sourceId) {
        // sourceId is ignored because only one callback, id 1, exists; a null view model makes the
        // tap do nothing.
        ParentalControlsViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.navigateBack();
        }
    }
}
