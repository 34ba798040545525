/*
 * Binds an image dialog layout with a title, three info texts, a sign-in prompt and two buttons.
 * The constructor calls super first and then maps the tree into ten slots by viewIndices. It casts
 * each slot to its widget type, clears the root's tag, stores this binding on the root and calls
 * invalidateAll. Nothing is bound to those views, so the methods below only move dirtyFlags
 * between pending and clear under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import tv.sensical.android.R;

public final
class DialogImageBinding extends BaseViewBinding {
    public DialogImageBinding(DataBindingComponent component,
                              View view) {
        super(component, view);
        // Size 10 covers slots 0 to 9; btnSignIn at 9 is the highest index, so a smaller size
        // would overflow the array.
        Object[] views = mapBindings(component, view, 10, null,
                viewIndices);
        // Slot numbers come from the static block: btnAction maps to 6, so views[6] must be an
        // AppCompatButton or the cast throws.
        AppCompatButton actionButton = (AppCompatButton) views[6];
        AppCompatButton signInButton = (AppCompatButton) views[9];
        Guideline verticalGuideline = (Guideline) views[7];
        ImageView dialogImage = (ImageView) views[1];
        AppCompatTextView infoText1 = (AppCompatTextView) views[3];
        AppCompatTextView infoText2 = (AppCompatTextView) views[4];
        AppCompatTextView infoText3 = (AppCompatTextView) views[5];
        AppCompatTextView signInText = (AppCompatTextView) views[8];
        AppCompatTextView titleText = (AppCompatTextView) views[2];
        ((ConstraintLayout) views[0]).setTag(null);
        // Lets the binding be fetched from its root view later.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    /**
     * Reads under the same lock the writers hold, so it sees their latest value.
     */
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
     * Starts at -1, so hasPendingBindings() reports true until executeBindings() clears it. invalidateAll() sets it to 1.
     */
    public long dirtyFlags = -1;

    static {
        viewIndices.put(R.id.ivDialogImage, 1);
        viewIndices.put(R.id.tvTitle, 2);
        viewIndices.put(R.id.tvInfo1, 3);
        viewIndices.put(R.id.tvInfo2, 4);
        viewIndices.put(R.id.tvInfo3, 5);
        viewIndices.put(R.id.btnAction, 6);
        viewIndices.put(R.id.glVertical, 7);
        viewIndices.put(R.id.tvSignIn, 8);
        viewIndices.put(R.id.btnSignIn, 9);
    }
}
