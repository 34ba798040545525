/*
 * Binds one content filter profile row: the presenter's GroupUser supplies a display name for
 * tvLabel and an avatar URL loaded into ivIcon. setVariable and invalidateAll each mark a dirty
 * bit and request a rebind. executeBindings then takes and clears the flags under the lock and, if
 * either bit was set, walks presenter to profile and pushes both values to the views.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravolor.common.ui.ImageBindings;
import com.bravolor.mobile.ui.rows.presenters.ContentFilterProfilePresenter;
import app.model2.GroupUser;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Bits: 1 means the presenter was set and 2 is the full refresh from invalidateAll(). No fields are observed,
 * so onFieldChange() always reports no change.
 */
public final class ContentFilterProfileBinding extends ContentFilterBinding2 {
    /**
     * Starts with every bit set; the invalidateAll call at the end of the constructor narrows it
     * to 2.
     */
    public long mDirtyFlags = -1L;

    public ContentFilterProfileBinding(DataBindingComponent bindingComponent, View[] views) {
        // mapBindings fills 3 slots across the root views: slot 0 is the icon, 1 the label and 2
        // the badge, matching the casts in the private constructor.
        this(bindingComponent, views, ViewDataBinding.mapBindings(bindingComponent, views, 3, null, null));
    }

    private ContentFilterProfileBinding(DataBindingComponent bindingComponent, View[] views, Object[] bindings) {
        super(bindingComponent, views[0], (ImageView) bindings[0], (ImageView) bindings[2], (TextView) bindings[1]);
        // mapBindings locates views by their layout tags, so the tags are cleared once each view
        // is held in a field.
        ivIcon.setTag(null);
        ivBadge.setTag(null);
        tvLabel.setTag(null);
        setRootTag(views);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 15 is accepted; it replaces the presenter and requests a rebind, and
        // any other id returns false.
        if (15 == variableId) {
            presenter = (ContentFilterProfilePresenter) variable;
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            notifyPropertyChanged(15);
            requestRebind();
        } else {
            return false;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing under the lock means a setVariable call made during this pass
            // sets its bit again and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContentFilterProfilePresenter presenter = this.presenter;
        String avatarUrl = null;
        // Mask 3 covers both bits, so either a new presenter or a full refresh makes the profile
        // be read again.
        long changedFlags = dirtyFlags & 3;
        String displayName;
        if (changedFlags != 0) {
            GroupUser profile;
            // A null presenter or a null profile leaves both name and URL null, and those nulls
            // are still passed to loadImage and setText below.
            if (presenter != null) {
                profile = presenter.getProfile();
            } else {
                profile = null;
            }
            if (profile != null) {
                displayName = profile.getDisplayName();
                avatarUrl = profile.getAvatarUrl();
            } else {
                displayName = null;
            }
        } else {
            displayName = null;
        }
        if (changedFlags != 0) {
            ImageBindings.loadImage(this.ivIcon, avatarUrl);
            TextViewBindingAdapter.setText(this.tvLabel, displayName);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
