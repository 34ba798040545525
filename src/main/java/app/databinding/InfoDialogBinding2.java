/*
 * Binds an info-dialog layout with an image, three info views, an action button and a close
 * button, on top of ActionBaseBinding, which receives only the component and root. The public
 * constructor resolves all six ids once through mapBindings. The private constructor checks view
 * types by casting, tags the root and calls invalidateAll(). A single dirtyFlags value tracks
 * whether a rebind is pending, and executeBindings() clears it without updating any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import tv.sensical.android.R;

public final class InfoDialogBinding2 extends ActionBaseBinding {

    /**
     * Slot indices run from 1 to 6, and slot 0 of the mapped array is the root.
     */
    public static final SparseIntArray viewIndexMap;

    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.ivDialogImage, 1);
        viewIndexMap.put(R.id.tvInfo1, 2);
        viewIndexMap.put(R.id.tvInfo2, 3);
        viewIndexMap.put(R.id.tvInfo3, 4);
        viewIndexMap.put(R.id.btnAction, 5);
        viewIndexMap.put(R.id.btnClose, 6);
    }

    /**
     * -1 means pending from creation until the constructor's invalidateAll() sets it to 1.
     */
    public long dirtyFlags = -1L;

    public InfoDialogBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // The length of 7 is the root slot plus six ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, viewIndexMap));
    }

    // The views are mapped before the superclass constructor runs.
    private InfoDialogBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        // btnAction and tvInfo1 to tvInfo3 are cast only to View, so any view type at those ids
        // passes. btnClose must be an AppCompatButton and ivDialogImage an ImageView, or the cast
        // throws ClassCastException.
        final View btnAction = (View) bindings[5];
        final AppCompatButton btnClose = (AppCompatButton) bindings[6];
        final ImageView ivDialogImage = (ImageView) bindings[1];
        final View tvInfo1 = (View) bindings[2];
        final View tvInfo2 = (View) bindings[3];
        final View tvInfo3 = (View) bindings[4];
        final ConstraintLayout rootView = (ConstraintLayout) bindings[0];
        rootView.setTag(null);
        // Lets the library find this binding from the root view through the R.id.dataBinding tag.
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
        // Reads under the same lock that invalidateAll() and executeBindings() write under.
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
