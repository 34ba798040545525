package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.f_2;

import com.bravolor.common.ui.view.SensicalKeypadView;

import tv.sensical.android.R;

/**
 * Same slots and casts as KeypadBinding: subtitle in slot 1, action in slot 2, keypad view in slot
 * 3.
 */
public final class KeypadSecondBinding extends KeypadBaseBinding  {
    /**
     * The constructor's j() call sets it to 1, and it stays nonzero until f().
     */
    public long dirtyFlags = -1;

    public KeypadSecondBinding(f_2 bindingComponent, View view) {
        // Size 4 is slot 0 plus the three mapped keypad views.
        this(bindingComponent, view, l(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private KeypadSecondBinding(f_2 bindingComponent, View view, Object[] bindings) {
        // The arguments follow the base constructor (action, keypad, subtitle), not slot order.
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
        // Invoked after the synchronized block ends.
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
