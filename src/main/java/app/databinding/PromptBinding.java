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

public final class PromptBinding extends PromptBaseBinding {

    public static final SparseIntArray viewIndexMap;

    static {
        // Description at 1, affirmative at 2, negative at 3, with the root at 0.
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.ResourceIds.tvDescription, 1);
        viewIndexMap.put(R.ResourceIds.btnAffirmative, 2);
        viewIndexMap.put(R.ResourceIds.btnNegative, 3);
    }

    public long dirtyFlags = -1L;

    public PromptBinding(@Nullable androidx.databinding.f_2 bindingComponent, @NonNull View view) {
        // 4 is three views plus the root slot.
        this(bindingComponent, view, ViewDataBinding.l(bindingComponent, view, 4, null, viewIndexMap));
    }

    // The views are mapped once, before the superclass constructor runs.
    private PromptBinding(androidx.databinding.f_2 bindingComponent, View view, Object[] bindings) {
        // Arguments follow the parameter order, not slot order: 2, 3, then 1. Swapping the first
        // two would swap affirmativeButton and negativeButton.
        super(bindingComponent, view, (Button) bindings[2], (Button) bindings[3], (TextView) bindings[1]);
        final ConstraintLayout rootView = (ConstraintLayout) bindings[0];
        // The root slot must not be null, or this call fails.
        rootView.setTag(null);
        view.setTag(R.ResourceIds.dataBinding, this);
        // Runs once tagging is done and sets dirtyFlags to 1.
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
            // Pending for any nonzero value, the initial -1 included.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void j() {
        synchronized (this) {
            // Overwrites with 1 rather than setting a bit.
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
