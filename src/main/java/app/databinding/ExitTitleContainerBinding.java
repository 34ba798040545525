/*
 * Binds a layout with an exit image, a title and a frame container under a root ConstraintLayout.
 * The public constructor maps the tree into four slots. The private constructor passes slot 0 up
 * as rootLayout, then clears its tag, stores this binding on the view and calls invalidateAll. The
 * remaining methods only track dirtyFlags under the object's lock, since no variables are bound.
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
class ExitTitleContainerBinding extends ConstraintLayoutBinding {
    public ExitTitleContainerBinding(DataBindingComponent component,
                                     View view) {
        // Size 4 fits slots 0 to 3; containerView at 3 is the highest index.
        this(component, view, mapBindings(component, view, 4, null,
                viewIndices));
    }

    private ExitTitleContainerBinding(DataBindingComponent component, View view,
                                      Object[] views) {
        super(component, view, (ConstraintLayout) views[0]);
        FrameLayout containerLayout = (FrameLayout) views[3];
        ImageView exitImage = (ImageView) views[1];
        TextView titleText = (TextView) views[2];
        // rootLayout is the same object as views[0], so this clears the root's tag.
        rootLayout.setTag(null);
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

    /**
     * Returns true for any id and stores nothing, so setting a variable never changes a view.
     */
    @Override
    public final boolean setVariable(int i, Object obj) {
        return true;
    }

    public static final SparseIntArray viewIndices =
            new SparseIntArray();
    /**
     * Starts at -1, so hasPendingBindings() reports true until executeBindings() sets it to 0.
     */
    public long dirtyFlags = -1;

    static {
        viewIndices.put(R.id.exitButton, 1);
        viewIndices.put(R.id.titleText, 2);
        viewIndices.put(R.id.containerView, 3);
    }
}
