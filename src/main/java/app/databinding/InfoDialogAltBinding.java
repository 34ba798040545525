package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.f_2;

import tv.sensical.android.R;

/**
 * Same mapped views as InfoDialogBinding. The base class takes none of them, so only the container
 * in slot 0 is touched.
 */
public final class InfoDialogAltBinding extends ActionBaseBinding  {
    /**
     * Holds -1 initially, becomes 1 when the constructor calls j(), and becomes 0 after f().
     */
    public long dirtyFlags = -1;

    public InfoDialogAltBinding(f_2 bindingComponent, View view) {
        // Size 6 covers slot 0 plus slots 1 to 5.
        this(bindingComponent, view, l(bindingComponent, view, 6, null, sViewsWithIds));
    }

    private InfoDialogAltBinding(f_2 bindingComponent, View view, Object[] bindings) {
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
        // Runs once the lock is released.
        p();
    }

    /**
     * Always false, whatever field id or object is passed.
     */
    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean x(int variableId, Object variable) {
        return true;
    }
    // View ids mapped to their slots in the bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ResourceIds.ivDialogImage, 1);
        sViewsWithIds.put(R.ResourceIds.tvInfo1, 2);
        sViewsWithIds.put(R.ResourceIds.tvInfo2, 3);
        sViewsWithIds.put(R.ResourceIds.tvInfo3, 4);
        sViewsWithIds.put(R.ResourceIds.btnAction, 5);
    }
}
