/*
 * Binds a dialog layout with a title, a body text and three action buttons. The constructor runs
 * AddProfileBinding's constructor first and then maps the view tree into six slots by viewIndices.
 * It casts each slot, clears the root's tag, stores this binding on the view and calls
 * invalidateAll. No variables are bound, so the binding methods only set, clear and test
 * dirtyFlags under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import tv.sensical.android.R;

public final
class TitleBodyThreeActionsAltBinding extends AddProfileBinding {
    public TitleBodyThreeActionsAltBinding(DataBindingComponent component,
                                           View view) {
        super(component, view);
        // Size 6 covers slots 0 to 5; btnAction3 at 5 is the highest index.
        Object[] views = mapBindings(component, view, 6, null,
                viewIndices);
        // Buttons come from slots 3 to 5 and texts from slots 1 and 2, matching the static block;
        // a wrong widget type throws ClassCastException.
        Button actionButton1 = (Button) views[3];
        Button actionButton2 = (Button) views[4];
        Button actionButton3 = (Button) views[5];
        TextView bodyText = (TextView) views[2];
        TextView titleText = (TextView) views[1];
        ((ConstraintLayout) views[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        return true;
    }

    public static final SparseIntArray viewIndices =
            new SparseIntArray();
    /**
     * Begins at -1. hasPendingBindings() stays true until executeBindings() zeroes it, and invalidateAll() sets it to 1.
     */
    public long dirtyFlags = -1;

    static {
        viewIndices.put(R.id.tvTitle, 1);
        viewIndices.put(R.id.tvBody, 2);
        viewIndices.put(R.id.btnAction1, 3);
        viewIndices.put(R.id.btnAction2, 4);
        viewIndices.put(R.id.btnAction3, 5);
    }
}
