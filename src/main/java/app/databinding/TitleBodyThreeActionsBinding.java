/*
 * Binds a title, a body and three action buttons under a root ConstraintLayout. After
 * AddProfileBinding's constructor runs, the view tree is mapped into six slots through viewIndices
 * and each slot is cast to its widget type. The constructor then clears the root's tag, attaches
 * this binding to the view and calls invalidateAll. Because no variables or fields drive the
 * views, dirtyFlags under the object's lock is the only state the methods share.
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
class TitleBodyThreeActionsBinding extends AddProfileBinding {
    public TitleBodyThreeActionsBinding(DataBindingComponent component,
                                        View view) {
        super(component, view);
        // 6 is one more than the highest index, btnAction3 at 5, so every mapped view has a slot.
        Object[] views = mapBindings(component, view, 6, null,
                viewIndices);
        // Per the static block, btnAction1 to btnAction3 map to slots 3 to 5, and a view of
        // another type makes the cast throw.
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
     * Starts at -1, so hasPendingBindings() reports true until executeBindings() clears it to 0. invalidateAll() later sets it to 1.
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
