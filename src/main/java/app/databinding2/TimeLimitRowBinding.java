/*
 * Binds a time-limit row to a TimeLimitPresenter. When the presenter is set (bit 1) or the binding
 * is invalidated (bit 2), executeBindings reads isSelected and the limit text. It shows or hides
 * the icon and sets the text. No observable fields are registered, so updates come only through
 * setVariable and invalidateAll.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.bravolor.mobile.ui.rows.presenters.TimeLimitPresenter;

import tv.sensical.android.R;

@SuppressWarnings("unchecked")
public final class TimeLimitRowBinding extends TimeLimitBaseBinding {

    public long dirtyFlags;
    public final ImageView iconView;

    public TimeLimitRowBinding(DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private TimeLimitRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The text view comes from slot 1, the icon from slot 2 and the root layout from slot 0,
        // all found through their tags.
        super(bindingComponent, root, (TextView) bindings[1]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.iconView = (ImageView) bindings[2];
        this.iconView.setTag(null);
        this.textView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // 15 is the presenter variable id. Other ids return false.
        if (15 != i) {
            return false;
        }
        this.presenter = (TimeLimitPresenter) obj;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(15);
        requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        long j;
        int i = 0;
        String str = null;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TimeLimitPresenter timeLimitPresenter = this.presenter;
        // Mask 3 covers both the presenter bit and the invalidate bit.
        long j2 = j & 3;
        if (j2 != 0) {
            boolean z;
            if (timeLimitPresenter != null) {
                z = timeLimitPresenter.isSelected();
                str = timeLimitPresenter.getTimeLimitText();
            } else {
                // With a null presenter, z is false and str stays null, so the icon is hidden and
                // the text is set to null.
                z = false;
            }
            if (j2 != 0) {
                if (z) {
                    j |= 8;
                } else {
                    j |= 4;
                }
            }
            // the icon is only shown for the selected limit
            if (!z) {
                // 8 is View.GONE, so an unselected row removes the icon from the layout. i stays 0
                // (View.VISIBLE) for a selected row.
                i = 8;
            }
        }
        if ((j & 3) != 0) {
            this.iconView.setVisibility(i);
            TextViewBindingAdapter.setText(this.textView, str);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2 replaces pending bits and falls inside mask 3, so a full invalidate rebinds both
            // views.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
