package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import tv.sensical.android.R;

public final class ActionMessageBinding extends PanelBaseBinding {

    public static final SparseIntArray viewIndexMap;

    static {
        // Title, body and two action views take slots 1 to 4. Slot 0 is the root's.
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.ResourceIds.tvTitle, 1);
        viewIndexMap.put(R.ResourceIds.tvBody, 2);
        viewIndexMap.put(R.ResourceIds.btnAction, 3);
        viewIndexMap.put(R.ResourceIds.btnAction2, 4);
    }

    /**
     * All bits set once the superclass constructor returns. Earlier reads see 0.
     */
    public long dirtyFlags = -1L;

    public ActionMessageBinding(@Nullable androidx.databinding.f_2 bindingComponent, @NonNull View view) {
        // 5 is four views plus the root. It has to follow viewIndexMap.
        this(bindingComponent, view, ViewDataBinding.l(bindingComponent, view, 5, null, viewIndexMap));
    }

    // The views are mapped before the superclass constructor runs.
    private ActionMessageBinding(androidx.databinding.f_2 bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        // Each cast fixes the type at that slot, so a different view type there throws
        // ClassCastException.
        final Button btnAction = (Button) bindings[3];
        final Button btnAction2 = (Button) bindings[4];
        final TextView tvBody = (TextView) bindings[2];
        final TextView tvTitle = (TextView) bindings[1];
        final ConstraintLayout rootView = (ConstraintLayout) bindings[0];
        // A null root fails on this call.
        rootView.setTag(null);
        view.setTag(R.ResourceIds.dataBinding, this);
        // Last step, after the tag is set, leaving dirtyFlags at 1.
        this.j();
    }

    @Override
    public void f() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean i() {
        synchronized (this) {
            // Any nonzero value, including the starting -1, counts as pending.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void j() {
        synchronized (this) {
            // p() below runs only after this lock is released.
            this.dirtyFlags = 1L;
        }
        p();
    }

    @Override
    public boolean n(int index, int localFieldId, Object obj) {
        return false;
    }

    @Override
    public boolean x(int localFieldId, Object obj) {
        return true;
    }

}
