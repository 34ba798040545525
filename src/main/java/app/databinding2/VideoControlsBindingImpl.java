/*
 * Drives a group of views (a root layout, a seek bar, and title and value texts) from a checked
 * flag and a click listener held by the SwitchRowBinding base. setChecked sets dirty bit 2,
 * setClickListener sets bit 1 and invalidateAll sets bit 4. executeBindings shows or hides all
 * four views when bit 2 or bit 4 is set, and reattaches the listener to the seek bar and both
 * texts when bit 1 or bit 4 is set. setVariable routes ids 10 and 2 to those setters.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravolor.common.ui.ImageBindings;

import tv.sensical.android.R;

public final class VideoControlsBindingImpl extends SwitchRowBinding  {

    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1;

    static {
        viewIdMap = new SparseIntArray();
        // The scrub thumbnail is mapped by id into slot 4; the root, the seek bar and the texts
        // occupy slots 0 to 3.
        viewIdMap.put(R.id.ivScrubThumbnail, 4);
    }

    public VideoControlsBindingImpl(androidx.databinding.DataBindingComponent __bindingComponent, View root) {

        this(__bindingComponent, root, mapBindings(__bindingComponent, root, 5, null, viewIdMap));
    }

    private VideoControlsBindingImpl(androidx.databinding.DataBindingComponent __bindingComponent, View root, Object[] bindings) {
        // Slot order passed to the base: 4 image, 0 root layout, 1 seek bar, then slot 3 and slot
        // 2 for the two texts.
        super(__bindingComponent, root, (ImageView) bindings[4], (ConstraintLayout) bindings[0],
                (SeekBar) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);

        rootLayout.setTag(null);
        seekBar.setTag(null);
        titleText.setTag(null);
        valueText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();

    }

    @Override
    public final void setChecked(Boolean checked) {
        this.checked = checked;
        synchronized (this) { dirtyFlags |= 2; }
        // The property id notified is the variable id 2, the same id setVariable maps to this
        // setter.
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) { dirtyFlags |= 1; }
        // The property id notified is the variable id 10, the same id setVariable maps to this
        // setter.
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) { dirtyFlags = this.dirtyFlags; this.dirtyFlags = 0; }

        View.OnClickListener CLICK_LISTENER = this.clickListener;
        Boolean CHECKED = this.checked;

        boolean IS_GROUP_VISIBLE = false;

        // A null checked value unboxes to false, which hides the group. For example,
        // setChecked(true) alone leaves flags 2: 2 & 6 is nonzero, so the visibility updates,
        // while 2 & 5 is zero, so the listeners stay as they were.
        if ((dirtyFlags & 6) != 0) IS_GROUP_VISIBLE = safeUnbox(CHECKED);

        if ((dirtyFlags & 6) != 0) ImageBindings.setViewVisible(rootLayout, IS_GROUP_VISIBLE);
        if ((dirtyFlags & 6) != 0) ImageBindings.setViewVisible(seekBar, IS_GROUP_VISIBLE);
        if ((dirtyFlags & 6) != 0) ImageBindings.setViewVisible(titleText, IS_GROUP_VISIBLE);
        if ((dirtyFlags & 6) != 0) ImageBindings.setViewVisible(valueText, IS_GROUP_VISIBLE);

        // Mask 5 is bit 1 (listener) or bit 4 (invalidateAll); a null listener clears any previous
        // one on these views.
        if ((dirtyFlags & 5) != 0) {
            seekBar.setOnClickListener(CLICK_LISTENER);
            titleText.setOnClickListener(CLICK_LISTENER);
            valueText.setOnClickListener(CLICK_LISTENER);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Starts true and becomes false only when neither id matches.
        boolean isVariableSet = true;
        if (10 == variableId) setClickListener((View.OnClickListener) value);
        else if (2 == variableId) setChecked((Boolean) value);
        else isVariableSet = false;
        return isVariableSet;
    }

}
