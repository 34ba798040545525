/*
 * One-constructor binding for the exit image, title and container layout. super gets the root view
 * as rootLayout, and the tree is then mapped into four slots, with slot 0 being the root
 * ConstraintLayout. The constructor clears the root tag, attaches this binding to the view and
 * calls invalidateAll. executeBindings only clears dirtyFlags, because no variables or fields
 * drive the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import tv.sensical.android.R;

public final
class ExitTitleContainerThirdBinding extends
        ConstraintLayoutBinding {
    public ExitTitleContainerThirdBinding(DataBindingComponent component,
                                          View view) {
        // Passes the root view, which is the ConstraintLayout held in slot 0.
        super(component, view, (ConstraintLayout) view);
        // Runs after super() because Java requires the superclass call first; size 4 covers
        // indices 0 to 3.
        Object[] views = mapBindings(component, view, 4, null,
                viewIndices);
        // The view with containerView's id must be a FrameLayout, or the cast throws
        // ClassCastException.
        FrameLayout containerLayout = (FrameLayout) views[3];
        ImageView exitImage = (ImageView) views[1];
        TextView titleText = (TextView) views[2];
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

    public static final SparseIntArray viewIndices = new SparseIntArray();
    /**
     * Starts at -1, and hasPendingBindings() is true until executeBindings() zeroes it.
     */
    public long dirtyFlags = -1;

    static {
        viewIndices.put(R.id.exitButton, 1);
        viewIndices.put(R.id.titleText, 2);
        viewIndices.put(R.id.containerView, 3);
    }
}
