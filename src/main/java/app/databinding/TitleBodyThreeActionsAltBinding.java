package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.f_2;

import tv.sensical.android.R;

public final
class TitleBodyThreeActionsAltBinding extends AddProfileBinding {
    public TitleBodyThreeActionsAltBinding(f_2 component,
                                           View view) {
        super(component, view);
        // There are six slots: 0 is the root layout and 1 to 5 come from viewIndices. A new id
        // above 5 needs a larger count.
        Object[] views = l(component, view, 6, null,
                viewIndices);
        // A ClassCastException follows if the layout places another view type at any of these
        // slots.
        Button actionButton1 = (Button) views[3];
        Button actionButton2 = (Button) views[4];
        Button actionButton3 = (Button) views[5];
        TextView bodyText = (TextView) views[2];
        TextView titleText = (TextView) views[1];
        ((ConstraintLayout) views[0]).setTag(null);
        // Lets the root view hand this binding back through its dataBinding tag.
        view.setTag(R.ResourceIds.dataBinding, this);
        j();
    }

    @Override
    public final void f() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void j() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        p();
    }

    @Override
    public final boolean n(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public final boolean x(int i, Object obj) {
        return true;
    }

    public static final SparseIntArray viewIndices =
            new SparseIntArray();
    /**
     * Begins at -1. i() stays true until f() zeroes it, and j() sets it to 1.
     */
    public long dirtyFlags = -1;

    static {
        viewIndices.put(R.ResourceIds.tvTitle, 1);
        viewIndices.put(R.ResourceIds.tvBody, 2);
        viewIndices.put(R.ResourceIds.btnAction1, 3);
        viewIndices.put(R.ResourceIds.btnAction2, 4);
        viewIndices.put(R.ResourceIds.btnAction3, 5);
    }
}
