/*
 * Binds a ConstraintLayout modal layout to DialogBaseBinding2, whose constructor is called with
 * only the component and the root. The constructor maps a thirteen-slot array from the twelve ids
 * in sViewsWithIds plus the root, clears the root's tag, attaches the binding to the view and
 * schedules a rebind. executeBindings only resets dirtyFlags, since nothing is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import tv.sensical.android.R;

public final class SponsoredModalBinding extends DialogBaseBinding2  {
    /**
     * Holds -1 at field init, 1 after the constructor's invalidateAll() call, and 0 after executeBindings().
     */
    public long dirtyFlags = -1;

    public SponsoredModalBinding(DataBindingComponent bindingComponent, View view) {
        // Thirteen slots: slot 0 for the root and slots 1 to 12 for the mapped ids.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 13, null, sViewsWithIds));
    }

    private SponsoredModalBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view
                );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets it be looked up from the
        // view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @java.lang.Override
    public final void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                // Any nonzero value counts as pending.
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without keeping the value.
        return true;
    }
    // View ids mapped to their slots in the bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlSponsor, 1);
        sViewsWithIds.put(R.id.tvSponsoredBy, 2);
        sViewsWithIds.put(R.id.ivSponsorIcon, 3);
        sViewsWithIds.put(R.id.ivDismiss, 4);
        sViewsWithIds.put(R.id.rlImage, 5);
        sViewsWithIds.put(R.id.viewModalBorder, 6);
        sViewsWithIds.put(R.id.ivWelcomeModal, 7);
        sViewsWithIds.put(R.id.tvSponsoredContent, 8);
        sViewsWithIds.put(R.id.ivPlay, 9);
        sViewsWithIds.put(R.id.tvModalTitle, 10);
        sViewsWithIds.put(R.id.btnPrimary, 11);
        // The highest slot is 12, so the array built by mapBindings needs length 13.
        sViewsWithIds.put(R.id.btnDismiss, 12);
    }
}
