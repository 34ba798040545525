/*
 * Binds a media card made of two image views to a card presenter. setVariable() stores the
 * presenter and sets bit 1, and invalidateAll() sets bit 2. executeBindings() then loads the
 * entity's image path into the first view and passes the presenter's podcast flag to the second
 * view's visibility.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.bravolor.common.ui.ImageBindings;
import com.bravolor.mobile.ui.cards.presenters.MediaCardPresenter;
import com.bravolor.sensical.domain.media.models.MediaEntity;

public final class MediaCardBinding7 extends PresenterBaseBinding {
    /**
     * Bit 1 marks a new presenter and bit 2 a full pass; invalidateAll() in the constructor leaves
     * it at 2.
     */
    public long dirtyFlags = -1;

    public MediaCardBinding7(androidx.databinding.DataBindingComponent bindingComponent, View[] root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    // Takes the views found in the layout, indexed by their binding position.
    private MediaCardBinding7(androidx.databinding.DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // root[0] becomes the binding's root view, and setRootTag() then ties every root view in
        // the array to this binding.
        super(bindingComponent, root[0], (ImageView) bindings[0], (ImageView) bindings[1]);
        ((ImageView) this.firstView).setTag((Object) null);
        ((ImageView) this.secondView).setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Only variable id 15 is accepted; any other id returns false and changes nothing.
        if (15 != variableId) {
            return false;
        }
        this.viewModel = (MediaCardPresenter) value;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(15);
        requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        String str = null;
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MediaCardPresenter localMediaCard6 = (MediaCardPresenter) this.viewModel;
        boolean viewVisiblePodcastpodcast = false;
        // Mask 3 holds both bits, so every pass reloads the image and recomputes the visibility.
        long dirtyFlags3 = dirtyFlags2 & 3;
        if (dirtyFlags3 != 0) {
            MediaEntity card = null;
            // With a null presenter or entity, the path stays null and the flag false, so
            // loadImageSized() receives null and setViewVisible() receives false.
            if (localMediaCard6 != null) {
                viewVisiblePodcastpodcast = localMediaCard6.isPodcast();
                card = localMediaCard6.getMediaEntity();
            }
            if (card != null) {
                str = card.getImagePath();
            }
        }
        if (dirtyFlags3 != 0) {
            ImageBindings.loadImageSized((ImageView) this.firstView, str);
            ImageBindings.setViewVisible((ImageView) this.secondView, viewVisiblePodcastpodcast);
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
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int sourceId) {
        return false;
    }
}
