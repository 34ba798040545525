/*
 * Binds an avatar card by reading the presenter's image URL and handing it to a cropped-image
 * loader for the card's image view. Setters only record changes as bits in dirtyFlags and schedule
 * a pass. executeBindings later takes and clears those bits and reloads the image when they cover
 * it.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravolor.common.ui.ImageBindings;
import com.bravolor.mobile.ui.cards.presenters.AvatarCardPresenter;

public final class AvatarCardBinding extends CardBinding {
    /**
     * Bit 1 means the presenter changed and bit 2 means a full rebind; setters and the binding
     * pass both touch it under this object's lock.
     */
    public long dirtyFlags;

    public AvatarCardBinding(DataBindingComponent bindingComponent, View[] viewArr) {
        // One slot, filled from the views' binding tags; slot 0 becomes the card image view.
        this(bindingComponent, viewArr, ViewDataBinding.mapBindings(bindingComponent, viewArr, 1, null, null));
    }

    private AvatarCardBinding(DataBindingComponent bindingComponent, View[] viewArr, Object[] bindings) {
        super(bindingComponent, viewArr[0], (ImageView) bindings[0]);
        this.dirtyFlags = -1L;
        ((ImageView) this.cardView).setTag(null);
        setRootTag(viewArr);
        // Leaves only bit 2 set, so the first pass calls the loader even before any presenter is
        // set.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            // Copying then clearing under the lock means a setter running during the pass sets its
            // bit for the next pass instead of losing it.
            this.dirtyFlags = 0L;
        }
        AvatarCardPresenter avatarCardPresenter = (AvatarCardPresenter) this.presenter;
        String str = null;
        // Mask 3 covers both bits: after setVariable(15, p) the flags are 1, 1 & 3 is 1, so the
        // URL is read; with no presenter the loader still gets null.
        if ((3 & flags) != 0 && avatarCardPresenter != null) {
            str = avatarCardPresenter.getImageUrl();
        }
        if ((flags & 3) != 0) {
            ImageBindings.loadCroppedImage((ImageView) this.cardView, str);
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
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object obj) {
        // Only variable id 15 is accepted; any other id returns false and changes nothing, and an
        // object of the wrong type throws ClassCastException on the cast.
        if (15 != variableId) {
            return false;
        }
        this.presenter = (AvatarCardPresenter) obj;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(15);
        requestRebind();
        return true;
    }
}
