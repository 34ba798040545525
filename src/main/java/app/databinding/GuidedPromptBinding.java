package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.f_2;

import tv.sensical.android.R;

/**
 * Same base class as the sign-in prompts, but this layout also supplies the two guidelines.
 */
public final class GuidedPromptBinding extends ListWithActionsBinding  {
    /**
     * Set to 1 by j() before the constructor returns. i() stays true until f() writes 0.
     */
    public long dirtyFlags = -1;

    public GuidedPromptBinding(f_2 bindingComponent, View view) {
        // Size 10 covers slot 0 plus slots 1 to 9.
        this(bindingComponent, view, l(bindingComponent, view, 10, null, sViewsWithIds));
    }

    private GuidedPromptBinding(f_2 bindingComponent, View view, Object[] bindings) {
        // The button in slot 8 comes first, then the guidelines in slots 1 and 2. The title in
        // slot 4 is passed last.
        super(bindingComponent, view, (Button)bindings[8]
                , (Guideline)bindings[1]
                , (Guideline)bindings[2]
                , (TextView)bindings[5]
                , (TextView)bindings[6]
                , (TextView)bindings[7]
                , (TextView)bindings[9]
                , (TextView)bindings[4]
                );
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.ResourceIds.dataBinding, this);
        j();
    }

    @java.lang.Override
    public final void f() {
        synchronized(this) {
                dirtyFlags = 0;
        }
    }

    @Override
    public final boolean i() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                // Any nonzero value, including the initial -1, counts as pending.
                return true;
            }
            return false;
        }
    }

    @Override
    public final void j() {
        synchronized(this) {
                dirtyFlags = 1;
        }
        p();
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean x(int variableId, Object variable) {
        return true;
    }
    // View ids mapped to their slots in the bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 must stay the guidelines, since the constructor casts them to Guideline.
        sViewsWithIds.put(R.ResourceIds.glVertical, 1);
        sViewsWithIds.put(R.ResourceIds.glVertical2, 2);
        sViewsWithIds.put(R.ResourceIds.ivDialogImage, 3);
        sViewsWithIds.put(R.ResourceIds.tvTitle, 4);
        sViewsWithIds.put(R.ResourceIds.tvInfo1, 5);
        sViewsWithIds.put(R.ResourceIds.tvInfo2, 6);
        sViewsWithIds.put(R.ResourceIds.tvInfo3, 7);
        sViewsWithIds.put(R.ResourceIds.btnAction, 8);
        sViewsWithIds.put(R.ResourceIds.tvSignIn, 9);
    }
}
