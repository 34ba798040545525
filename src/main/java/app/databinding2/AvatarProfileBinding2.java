/*
 * Shows one profile as an avatar image and a name label. setVariable stores the
 * AvatarProfilePresenter and marks bit 1, invalidateAll marks bit 2, and executeBindings takes
 * those bits under the lock and pushes the presenter's profile into both views. The image also
 * carries the presenter's selected state. A missing presenter or profile clears the image URL and
 * the name. Only variable id 15 is accepted and no observable fields are tracked, so onFieldChange
 * returns false for every call.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.bravolor.common.ui.ImageBindings;
import com.bravolor.mobile.ui.rows.presenters.AvatarProfilePresenter;
import app.model2.GroupUser;

/**
 * Binds an {@link AvatarProfilePresenter} to an avatar image and a name label.
 */
public final class AvatarProfileBinding2 extends AvatarProfileBinding {

    /**
     * All bits are set until the constructor's invalidateAll() call assigns 2.
     */
    public long mDirtyFlags = -1L;

    public AvatarProfileBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View[] view) {
        // mapBindings collects two views from the root array. Slot 0 must be the ImageView and
        // slot 1 the TextView, because the private constructor casts them in that order. There are
        // no included layouts or id-only views, hence the two nulls.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    private AvatarProfileBinding2(DataBindingComponent bindingComponent, View[] view, Object[] bindings) {
        super(bindingComponent, view[0], (ImageView)bindings[0], (TextView)bindings[1]);

        // Clears the layout tags that mapBindings used to find these views; setRootTag then tags
        // the root views with this binding.
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean updated = false;

        if (15 == variableId) {
            this.presenter = (AvatarProfilePresenter)variable;
            synchronized (this) {
                // Set under the same lock that executeBindings uses to read and reset the flags,
                // so a bit set during a pass is kept for the next one.
                this.mDirtyFlags |= 1L;
            }

            notifyPropertyChanged(15);
            this.requestRebind();
            updated = true;
        }

        return updated;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        boolean selected;
        String name;
        String avatar;
        // Read once, so the null check and the getters below see the same presenter.
        AvatarProfilePresenter viewModel = presenter;
        avatar = null;
        selected = false;
        name = null;
        // Mask 3 covers bit 1 (presenter set) and bit 2 (initial invalidateAll()), so either one repopulates
        // both views.
        long dirtyFlags = flags & 3L;
        GroupUser profile;
        if (dirtyFlags != 0L) {
            profile = null;
            selected = false;
            if (viewModel != null) {
                selected = viewModel.isSelected();
                profile = viewModel.getProfile();
            }

            if (profile != null) {
                name = profile.getDisplayName();
                avatar = profile.getAvatarUrl();
            }
        }

        // Example: after setVariable alone, flags is 1 and 1 & 3 is 1, so both views update; with
        // flags 0 nothing is written. A null presenter or profile passes null to loadImage and
        // setText and false to setSelected.
        if (dirtyFlags != 0L) {
            ImageView imageView = this.avatarImage;
            ImageBindings.loadImage(imageView, avatar);
            imageView.setSelected(selected);
            TextViewBindingAdapter.setText(this.nameText, name);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
