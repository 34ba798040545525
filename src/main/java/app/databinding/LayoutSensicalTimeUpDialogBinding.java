/*
 * Binds the time-up dialog layout. The constructor maps the view tree into a two-slot array, keeps
 * the root in slot 0 and the action button in slot 1 through viewIndexMap, tags the root with this
 * binding and schedules a first pass. Since no variable or observable field is bound, a pass only
 * moves dirtyFlags between 1 (pending, set by invalidateAll) and 0 (cleared by executeBindings).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.sensical.android.R;

/**
 * Binding of layout_sensical_time_up_dialog. It binds no data; TimeUpDialog reads the action
 * button (id btnAction, as in the other message dialogs) to dismiss the dialog.
 */
public final class LayoutSensicalTimeUpDialogBinding extends ViewDataBinding {

    public static final SparseIntArray viewIndexMap;

    static {
        viewIndexMap = new SparseIntArray();
        // Slot 1 comes right after the root at slot 0, so the array size 2 given to mapBindings
        // must cover it.
        viewIndexMap.put(R.id.btnAction, 1);
    }

    public final Button actionButton;

    public long dirtyFlags = -1L;

    public LayoutSensicalTimeUpDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, null, viewIndexMap));
    }

    private LayoutSensicalTimeUpDialogBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        this.actionButton = (Button) bindings[1];
        ((View) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns false for every variable id, so no layout variable is accepted.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
