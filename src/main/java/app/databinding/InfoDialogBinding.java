package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.f_2;

import tv.sensical.android.R;

/**
 * Five views are mapped, but ActionBaseBinding takes no view fields, so only slot 0 is cast here.
 */
public final class InfoDialogBinding extends ActionBaseBinding  {
    /**
     * Holds -1 at first, 1 once the constructor runs j(), and 0 after f().
     */
    public long dirtyFlags = -1;

    public InfoDialogBinding(f_2 bindingComponent, View view) {
        // Size 6 covers slot 0 plus slots 1 to 5.
        this(bindingComponent, view, l(bindingComponent, view, 6, null, sViewsWithIds));
    }

    private InfoDialogBinding(f_2 bindingComponent, View view, Object[] bindings) {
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
        // Called after releasing the lock.
        p();
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        return false;
    }

    /**
     * Any variable id is accepted and its value ignored.
     */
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
