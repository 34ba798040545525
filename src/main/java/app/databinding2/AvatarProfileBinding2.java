package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapters;
import com.bravolor.common.ui.ImageBindings;
import com.bravolor.mobile.ui.rows.presenters.AvatarProfilePresenter;
import model.AvatarProfile;

/**
 * Binds an {@link AvatarProfilePresenter} to an avatar image and a name label.
 */
public final class AvatarProfileBinding2 extends AvatarProfileBinding {

    /**
     * All bits are set until the constructor's j() call assigns 2.
     */
    public long mDirtyFlags = -1L;

    public AvatarProfileBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View[] view) {
        // Two slots: the avatar image in 0 and the name label in 1. view[0] becomes the root.
        this(bindingComponent, view, ViewDataBinding.m(bindingComponent, view, 2, null));
    }

    private AvatarProfileBinding2(DataBindingComponent bindingComponent, View[] view, Object[] bindings) {
        super(bindingComponent, view[0], (ImageView)bindings[0], (TextView)bindings[1]);

        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        v(view);
        j();
    }

    /**
     * Accepts only variable id 15, which sets bit 1. Other ids return false.
     */
    @Override
    public final boolean x(int variableId, @Nullable Object variable) {
        boolean updated = false;

        if (15 == variableId) {
            this.presenter = (AvatarProfilePresenter)variable;
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            e(15);
            this.p();
            updated = true;
        }

        return updated;
    }

    @Override
    public final void f() {
        long flags;
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        boolean selected;
        String name;
        String avatar;
        AvatarProfilePresenter viewModel = presenter;
        avatar = null;
        selected = false;
        name = null;
        // Mask 3 covers bit 1 (presenter set) and bit 2 (initial j()), so either one repopulates
        // both views.
        long dirtyFlags = flags & 3L;
        AvatarProfile profile;
        if (dirtyFlags != 0L) {
            profile = null;
            selected = false;
            // With a null presenter or null profile, the image loads with a null URL, selection is
            // false and the name is null.
            if (viewModel != null) {
                selected = viewModel.isSelected();
                profile = viewModel.getProfile();
            }

            if (profile != null) {
                name = profile.getDisplayName();
                avatar = profile.getAvatarUrl();
            }
        }

        if (dirtyFlags != 0L) {
            ImageView imageView = this.avatarImage;
            ImageBindings.loadImage(imageView, avatar);
            imageView.setSelected(selected);
            TextBindingAdapters.setText(this.nameText, name);
        }

    }

    @Override
    public final boolean i() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void j() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        this.p();
    }

    /**
     * No fields are observed, so no change can mark this binding dirty.
     */
    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
