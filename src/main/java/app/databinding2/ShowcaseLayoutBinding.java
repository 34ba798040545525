/*
 * Binds the showcase tab list so that one Boolean, selected, drives the visibility of its
 * container, recycler view, tab layout and divider together. setSelected stores the value, sets a
 * dirty bit and requests a rebind. executeBindings unboxes the value and applies it to all four
 * views in one step. A null selected counts as false.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import tv.sensical.android.R;

public final class ShowcaseLayoutBinding extends TabsListBinding  {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        // Slot 4 holds a view found by id; slots 0 to 3 come from binding tags.
        VIEW_IDS.put(R.id.showcase, 4);
    }

    public ShowcaseLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }
    private ShowcaseLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is cast to the LinearLayout, 3 to the RecyclerView, 1 to the TabLayout and 2 to
        // the plain View, in the order the base constructor expects.
        super(bindingComponent, root
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.layoutContainer.setTag(null);
        this.recyclerView.setTag(null);
        this.tabLayout.setTag(null);
        this.divider.setTag(null);
        // The keyed tag lets the binding be found from the root without touching the plain tags
        // cleared above.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is part of mask 0x6, so the first pass applies visibility even before
                // selected is set.
                mDirtyFlags = 0x4L;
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
            // Id 10 goes to setClickListener and id 2 goes to setSelected, so both entry points
            // share the overriding setters below.
            if (10 == variableId) {
                setClickListener((android.view.View.OnClickListener) variable);
            }
            else if (2 == variableId) {
                setSelected((java.lang.Boolean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setClickListener(android.view.View.OnClickListener ClickListener) {
    }
    @Override
    public final void setSelected(java.lang.Boolean Selected) {
        // Bit 0x2 marks selected as changed; notifyPropertyChanged uses the same id 2 that
        // setVariable accepts.
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never marks anything.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean selected = mSelected;

        boolean selectedGetValue = false;
        // Mask 0x6 is selected or invalidate-all; safeUnbox turns a null selected into false, so
        // all four views receive false until a true value is set.
        if ((dirtyFlags & 0x6L) != 0) {


            // unbox selected
            selectedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(selected);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.bravolor.common.ui.ImageBindings.setViewVisible(this.layoutContainer, selectedGetValue);
            com.bravolor.common.ui.ImageBindings.setViewVisible(this.recyclerView, selectedGetValue);
            com.bravolor.common.ui.ImageBindings.setViewVisible(this.tabLayout, selectedGetValue);
            com.bravolor.common.ui.ImageBindings.setViewVisible(this.divider, selectedGetValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): selected
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
