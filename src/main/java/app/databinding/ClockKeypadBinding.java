package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.f_2;

import com.bravolor.common.ui.view.SensicalKeypadView;

import tv.sensical.android.R;

public final
class ClockKeypadBinding extends ClockBinding {
    /**
     * Builds the view array first so the superclass can receive the exit button and the keypad
     * from slots 4 and 3.
     */
    public ClockKeypadBinding(f_2 component,
                              View view) {
        // The count of 5 covers slot 0 for the root plus indices 1 to 4 from viewIndices.
        this(component, view, l(component, view, 5, null,
                viewIndices));
    }

    private ClockKeypadBinding(f_2 component, View view,
                               Object[] views) {
        // Slot 4 must hold a Button and slot 3 a SensicalKeypadView, or these casts throw
        // ClassCastException.
        super(component, view, (Button) views[4],
                (SensicalKeypadView) views[3]);
        Guideline verticalGuideline = (Guideline) views[1];
        ImageView clockImage = (ImageView) views[2];
        ((ConstraintLayout) views[0]).setTag(null);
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
     * Starts at -1, so i() reports true until f() resets it to 0.
     */
    public long dirtyFlags = -1;

    static {
        viewIndices.put(R.ResourceIds.glVertical, 1);
        viewIndices.put(R.ResourceIds.ivClock, 2);
        viewIndices.put(R.ResourceIds.keypadView, 3);
        viewIndices.put(R.ResourceIds.btnExit, 4);
    }
}
