/*
 * Binds a timer-options layout with three guidelines, a clock image and five time buttons, passing
 * the buttons to ButtonGridBaseBinding as its public fields. The public constructor maps the nine
 * ids once. The private constructor reorders slots into the base parameters, tags the root and
 * calls invalidateAll(). dirtyFlags then records whether a rebind is pending, and
 * executeBindings() clears it without writing to views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import tv.sensical.android.R;

public final class TimerOptionsBinding extends ButtonGridBaseBinding {

    /**
     * btn60 sits at slot 7 before btn30 at 8, so slot order does not follow button value.
     */
    public static final SparseIntArray viewIndexMap;

    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.glVertical, 1);
        viewIndexMap.put(R.id.glVerticalButtons, 2);
        viewIndexMap.put(R.id.glHorizontal, 3);
        viewIndexMap.put(R.id.ivClock, 4);
        viewIndexMap.put(R.id.btnNoTime, 5);
        viewIndexMap.put(R.id.btn15, 6);
        viewIndexMap.put(R.id.btn60, 7);
        viewIndexMap.put(R.id.btn30, 8);
        viewIndexMap.put(R.id.btn90, 9);
    }

    /**
     * -1 keeps hasPendingBindings() true until the first executeBindings(). The constructor sets 1
     * first.
     */
    public long dirtyFlags = -1L;

    public TimerOptionsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // 10 is the nine ids plus the root at slot 0.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, viewIndexMap));
    }

    // The views are mapped once, before the superclass constructor runs.
    private TimerOptionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots are passed in base order: 6 (btn15), 8 (btn30), 7 (btn60), 9 (btn90), then 5
        // (btnNoTime). For example, button30 receives slot 8, not 7. Changing viewIndexMap
        // requires updating these indices.
        super(bindingComponent, view, (Button) bindings[6],
                (Button) bindings[8],
                (Button) bindings[7],
                (Button) bindings[9],
                (Button) bindings[5]);
        // Guideline and image slots throw ClassCastException if the layout declares other types
        // there.
        final Guideline glHorizontal = (Guideline) bindings[3];
        final Guideline glVertical = (Guideline) bindings[1];
        final Guideline glVerticalButtons = (Guideline) bindings[2];
        final ImageView ivClock = (ImageView) bindings[4];
        // Slot 0 must be a non-null ConstraintLayout, because the next line dereferences it.
        final ConstraintLayout rootView = (ConstraintLayout) bindings[0];
        rootView.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding for later lookup.
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets one dirty bit, then requestRebind() runs after the lock is released.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object obj, int localFieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int localFieldId, Object obj) {
        return true;
    }

}
