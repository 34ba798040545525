package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.f_2;

import com.bravolor.common.ui.view.SensicalKeypadView;

import tv.sensical.android.R;

/**
 * Subtitle, action and keypad view come from slots 1, 2 and 3.
 */
public final class KeypadBinding extends KeypadBaseBinding  {
    /**
     * The constructor's j() call leaves it at 1 until f() writes 0.
     */
    public long dirtyFlags = -1;

    public KeypadBinding(f_2 bindingComponent, View view) {
        // Size 4 covers slot 0 plus the three keypad views.
        this(bindingComponent, view, l(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private KeypadBinding(f_2 bindingComponent, View view, Object[] bindings) {
        // The constructor order is action (slot 2), keypad (slot 3), subtitle (slot 1), which is
        // not slot order.
        super(bindingComponent, view, (TextView)bindings[2]
                , (SensicalKeypadView)bindings[3]
                , (TextView)bindings[1]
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
        // Called outside the lock.
        p();
    }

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
        sViewsWithIds.put(R.ResourceIds.subtitle, 1);
        sViewsWithIds.put(R.ResourceIds.action, 2);
        sViewsWithIds.put(R.ResourceIds.keypadView, 3);
    }
}
