/*
 * Binds a card whose only view is a MaterialTextView and which accepts a presenter variable. It
 * displays nothing from the presenter. The flag methods use the same lock-guarded pattern as the
 * other bindings. executeBindings only clears the flags, so hasPendingBindings turns false after
 * one pass.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public final class MoreCardBinding extends CardBinding  {

    public MoreCardBinding(DataBindingComponent bindingComponent, View[] roots) {
        // One slot and no id table: slot 0 is the card's text view, searched for across the array
        // of roots.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 1, null, null));
    }
    private MoreCardBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        super(bindingComponent, root[0]
            , (com.google.android.material.textview.MaterialTextView) bindings[0]
            );
        ((com.google.android.material.textview.MaterialTextView) this.cardView).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Id 15 stores the presenter and returns true; every other id returns false.
            if (15 == variableId) {
                this.presenter = (com.bravolor.mobile.ui.cards.presenters.MoreCardPresenter) variable;
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flags under the lock is the whole pass; no view is touched.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
