/*
 * Binds a card showing a title, subtitle, icon and checked state. Each setter, and setVariable for
 * the icon, stores the value, sets one dirty bit and schedules a pass. executeBindings then
 * applies only the groups whose bit, or the full-rebind bit 16, is set. The icon and subtitle show
 * only when present, and the unchecked view shows while the state is not true.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravolor.common.ui.ImageBindings;

import androidx.databinding.adapters.TextViewBindingAdapter;
import tv.sensical.android.R;

public final class ContentInfoBinding extends CardInfoBinding {
    public long dirtyFlags;

    public ContentInfoBinding(DataBindingComponent bindingComponent, View view) {
        // Five slots, all found by binding tags: 0 root, 1 icon, 2 title, 3 subtitle, 4 unchecked
        // view.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, null));
    }

    private ContentInfoBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (AppCompatImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2], (View) bindings[4]);
        this.dirtyFlags = -1L;
        this.iconView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        this.uncheckedView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Leaves only bit 16 set, so the first pass fills every view.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean bool = this.checked;
        String title = this.title;
        String subtitle = this.subtitle;
        Drawable icon = this.icon;
        boolean iconVisible = false;
        // Bits: 1 checked, 2 title, 4 subtitle, 8 icon.
        long checkedFlags = flags & 17;
        // A null checked state unboxes to false, so the unchecked view is shown: null gives
        // !false, which is true.
        boolean uncheckedVisible = checkedFlags != 0 ? ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(bool))) : false;
        // Each mask adds bit 16 to one group; setTitle("A") leaves flags 2, 2 & 18 is nonzero and
        // 2 & 17, 2 & 20 and 2 & 24 are zero, so only the title text is written.
        long titleFlags = flags & 18;
        long subtitleFlags = flags & 20;
        // A null subtitle is still written and its view passed false; any non-null subtitle is
        // shown.
        boolean subtitleVisible = subtitleFlags != 0 && subtitle != null;
        long iconFlags = flags & 24;
        if (iconFlags != 0) {
            // A null drawable clears the image and passes false for the icon's visibility.
            iconVisible = icon != null;
        }
        if (iconFlags != 0) {
            this.iconView.setImageDrawable(icon);
            ImageBindings.setViewVisible(this.iconView, iconVisible);
        }
        if (subtitleFlags != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
            ImageBindings.setViewVisible(this.subtitleView, subtitleVisible);
        }
        if (titleFlags != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if (checkedFlags != 0) {
            ImageBindings.setViewVisible(this.uncheckedView, uncheckedVisible);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override // app.databinding2.CardInfoBinding
    public void setChecked(Boolean bool) {
        this.checked = bool;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Notifies property 5, the id setVariable routes here; setSubtitle uses 12 and setTitle
        // uses 14.
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override // app.databinding2.CardInfoBinding
    public void setSubtitle(String str) {
        this.subtitle = str;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override // app.databinding2.CardInfoBinding
    public void setTitle(String str) {
        this.title = str;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object obj) {
        // Ids 5, 14, 12 and 11 return true and any other returns false; a value of the wrong type
        // for its id throws ClassCastException.
        if (5 == variableId) {
            setChecked((Boolean) obj);
        } else if (14 == variableId) {
            setTitle((String) obj);
        } else if (12 == variableId) {
            setSubtitle((String) obj);
        } else if (11 != variableId) {
            return false;
        } else {
            // The icon has no abstract setter in the base class, so it is stored here directly
            // under bit 8.
            this.icon = (Drawable) obj;
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            notifyPropertyChanged(11);
            requestRebind();
        }
        return true;
    }
}
