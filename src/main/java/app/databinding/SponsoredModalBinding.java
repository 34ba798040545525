package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.f_2;

import tv.sensical.android.R;

/**
 * Twelve views are mapped, but the base class receives only the binding component and the root
 * view.
 */
public final class SponsoredModalBinding extends DialogBaseBinding2  {
    /**
     * Holds -1 at field init, 1 after the constructor's j() call, and 0 after f().
     */
    public long dirtyFlags = -1;

    public SponsoredModalBinding(f_2 bindingComponent, View view) {
        // Size 13 covers slot 0 plus slots 1 to 12.
        this(bindingComponent, view, l(bindingComponent, view, 13, null, sViewsWithIds));
    }

    private SponsoredModalBinding(f_2 bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view
                );
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.ResourceIds.dataBinding, this);
        j();
    }

    @java.lang.Override
    public final void f() {
        synchronized(this) {
                dirtyFlags = 0;
        }
    }

    @Override
    public final boolean i() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void j() {
        synchronized(this) {
                dirtyFlags = 1;
        }
        // Called once the flag write is done and the lock is released.
        p();
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        return false;
    }

    /**
     * Returns true for any id, and the variable is not stored.
     */
    @Override
    public final boolean x(int variableId, Object variable) {
        return true;
    }
    // View ids mapped to their slots in the bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ResourceIds.rlSponsor, 1);
        sViewsWithIds.put(R.ResourceIds.tvSponsoredBy, 2);
        sViewsWithIds.put(R.ResourceIds.ivSponsorIcon, 3);
        sViewsWithIds.put(R.ResourceIds.ivDismiss, 4);
        sViewsWithIds.put(R.ResourceIds.rlImage, 5);
        sViewsWithIds.put(R.ResourceIds.viewModalBorder, 6);
        sViewsWithIds.put(R.ResourceIds.ivWelcomeModal, 7);
        sViewsWithIds.put(R.ResourceIds.tvSponsoredContent, 8);
        sViewsWithIds.put(R.ResourceIds.ivPlay, 9);
        sViewsWithIds.put(R.ResourceIds.tvModalTitle, 10);
        sViewsWithIds.put(R.ResourceIds.btnPrimary, 11);
        sViewsWithIds.put(R.ResourceIds.btnDismiss, 12);
    }
}
