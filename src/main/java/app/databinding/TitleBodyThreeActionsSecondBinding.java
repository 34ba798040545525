/*
 * Binds a layout of a title, a body text and three buttons. The constructor first calls
 * AddProfileBinding's constructor and then maps the tree into six slots with viewIndices. It casts
 * the slots, clears the root's tag, stores this binding on the view and requests a rebind through
 * invalidateAll. executeBindings has nothing to push to the views, so it only resets dirtyFlags,
 * and the other methods read or set that flag under the object's lock.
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
class TitleBodyThreeActionsSecondBinding extends AddProfileBinding {
    public TitleBodyThreeActionsSecondBinding(DataBindingComponent component,
                                              View view) {
        super(component, view);
        // The array must hold index 5, btnAction3, the highest in viewIndices, hence size 6.
        Object[] views = mapBindings(component, view, 6, null,
                viewIndices);
        // Slot 3 is btnAction1, slot 4 btnAction2 and slot 5 btnAction3; the title sits at 1 and
        // the body at 2.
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
     * The initial -1 makes hasPendingBindings() true. executeBindings() resets it to 0 and invalidateAll() marks it 1.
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
