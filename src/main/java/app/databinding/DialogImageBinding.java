package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.f_2;

import tv.sensical.android.R;

public final
class DialogImageBinding extends BaseViewBinding {
    public DialogImageBinding(f_2 component,
                              View view) {
        super(component, view);
        // Ten slots: 0 is the root and 1 to 9 follow viewIndices. Adding an id above 9 needs a
        // larger count.
        Object[] views = l(component, view, 10, null,
                viewIndices);
        // Slots here are not read in index order. Each must match its id's index in viewIndices,
        // for example the sign-in button at 9.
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
        // Stores this binding on the root view under the dataBinding tag.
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

    public static final SparseIntArray viewIndices = new SparseIntArray();
    /**
     * Starts at -1, so i() reports true until f() clears it. j() sets it to 1.
     */
    public long dirtyFlags = -1;

    static {
        viewIndices.put(R.ResourceIds.ivDialogImage, 1);
        viewIndices.put(R.ResourceIds.tvTitle, 2);
        viewIndices.put(R.ResourceIds.tvInfo1, 3);
        viewIndices.put(R.ResourceIds.tvInfo2, 4);
        viewIndices.put(R.ResourceIds.tvInfo3, 5);
        viewIndices.put(R.ResourceIds.btnAction, 6);
        viewIndices.put(R.ResourceIds.glVertical, 7);
        viewIndices.put(R.ResourceIds.tvSignIn, 8);
        viewIndices.put(R.ResourceIds.btnSignIn, 9);
    }
}
