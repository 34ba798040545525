package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.f_2;

import tv.sensical.android.R;

/**
 * Shares ListWithActionsBinding with GuidedPromptBinding. This layout maps no guidelines, so those
 * two constructor arguments are null.
 */
public final class SignInPromptBinding extends ListWithActionsBinding  {
    /**
     * Starts at -1. j() in the constructor sets it to 1.
     */
    public long dirtyFlags = -1;

    public SignInPromptBinding(f_2 bindingComponent, View view) {
        // Size 8 covers slot 0 plus slots 1 to 7.
        this(bindingComponent, view, l(bindingComponent, view, 8, null, sViewsWithIds));
    }

    private SignInPromptBinding(f_2 bindingComponent, View view, Object[] bindings) {
        // The argument order differs from slot order: the button in slot 6 comes first and the
        // title in slot 2 comes last.
        super(bindingComponent, view, (Button)bindings[6]
                , null , null , (TextView)bindings[3]
                , (TextView)bindings[4]
                , (TextView)bindings[5]
                , (TextView)bindings[7]
                , (TextView)bindings[2]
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
        // Renumbering a slot here means changing the matching index and cast in the constructor.
        sViewsWithIds.put(R.ResourceIds.ivDialogImage, 1);
        sViewsWithIds.put(R.ResourceIds.tvTitle, 2);
        sViewsWithIds.put(R.ResourceIds.tvInfo1, 3);
        sViewsWithIds.put(R.ResourceIds.tvInfo2, 4);
        sViewsWithIds.put(R.ResourceIds.tvInfo3, 5);
        sViewsWithIds.put(R.ResourceIds.btnAction, 6);
        sViewsWithIds.put(R.ResourceIds.tvSignIn, 7);
    }
}
