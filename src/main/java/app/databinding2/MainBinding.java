/*
 * Binding for a main screen that wraps a single fragment container and stores a view model, but
 * binds nothing from it. Its dirty bits exist only to report pending work: invalidateAll sets 0x2,
 * executeBindings clears everything, and no other path sets a bit.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.bravolor.mobile.layout.main.MainViewModel;

import tv.sensical.android.R;

public final class MainBinding extends SingleViewBinding {

    public long mDirtyFlags = -1L;

    public MainBinding(
            DataBindingComponent liveDataComponent,
            View viewHierarchy) {
        // mapBindings is asked for one slot with no id map; slot 0 holds the container handed to
        // the parent.
        super(
            liveDataComponent,
            viewHierarchy,
            (FragmentContainerView) ViewDataBinding.mapBindings(liveDataComponent, viewHierarchy, 1, null, null)[0]
        );

        ((FragmentContainerView) contentView).setTag(null);

        viewHierarchy.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Stores variable 17 without marking anything dirty or requesting a rebind, since
        // executeBindings reads nothing from it.
        if (17 == variableId) {
            viewModel = (MainViewModel) value;
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object observedObject, int operatorResId) {
        return false;
    }
}
