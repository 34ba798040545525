/*
 * Binds a watch-now layout with a dialog image, a title, a description, a watch-now button, a
 * LinearLayout and a parents text, on top of AddVideoBlockUseCase. The public constructor finds
 * the six ids once through mapBindings. The private constructor casts them, tags the root with
 * this binding and calls invalidateAll(). No data reaches the views: dirtyFlags only marks a
 * pending rebind, which executeBindings() clears and hasPendingBindings() reads under the same
 * lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import tv.sensical.android.R;

public final class WatchNowBinding extends AddVideoBlockUseCase {

    /**
     * Slots 1 to 6 hold the mapped views, and slot 0 holds the root.
     */
    public static final SparseIntArray viewIndexMap;

    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.ivDialogImage, 1);
        viewIndexMap.put(R.id.tvTitle, 2);
        viewIndexMap.put(R.id.tvDescription, 3);
        viewIndexMap.put(R.id.btnWatchNow, 4);
        viewIndexMap.put(R.id.linearParent, 5);
        viewIndexMap.put(R.id.tvParents, 6);
    }

    /**
     * -1 reports a pending rebind from creation. The constructor's invalidateAll() sets 1.
     */
    public long dirtyFlags = -1L;

    public WatchNowBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // 7 is the six mapped ids plus the root slot.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, viewIndexMap));
    }

    // The views are mapped before the superclass constructor runs.
    private WatchNowBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        // Each cast throws ClassCastException if the layout's view at that id is of another type.
        final Button btnWatchNow = (Button) bindings[4];
        final ImageView ivDialogImage = (ImageView) bindings[1];
        final LinearLayout linearParent = (LinearLayout) bindings[5];
        final TextView tvDescription = (TextView) bindings[3];
        final TextView tvParents = (TextView) bindings[6];
        final TextView tvTitle = (TextView) bindings[2];
        // Slot 0 must be a non-null ConstraintLayout, because the next line dereferences it.
        final ConstraintLayout rootView = (ConstraintLayout) bindings[0];
        rootView.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding for library lookup.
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
            // Sets one dirty bit, then requests the rebind after leaving the lock.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, @Nullable Object obj, int localFieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int localFieldId, @Nullable Object obj) {
        return true;
    }

}
