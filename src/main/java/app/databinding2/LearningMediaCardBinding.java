/*
 * Binds a card image to a LearningMediaCardPresenter: setVariable stores the presenter and sets
 * bit 0x1, invalidateAll sets 0x2, and on either bit executeBindings loads the presenter's image
 * URL and paints the background with the toolbar color from its age config.
 */
package app.databinding2;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravolor.common.ui.ImageBindings;
import com.bravolor.mobile.ui.cards.presenters.LearningMediaCardPresenter;

import app.config.AppConfig;

public final class LearningMediaCardBinding extends CardBindingBase {
    public long mDirtyFlags;

    public LearningMediaCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Maps one slot from the roots; slot 0 is the card image and roots[0] becomes the root.
        super(bindingComponent, roots[0], (ImageView) ViewDataBinding.mapBindings(bindingComponent, roots, 1, null, null)[0]);
        mDirtyFlags = -1;
        this.cardImage.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 15 is handled and any other id returns false; a value that is not a presenter
        // throws ClassCastException at the cast.
        if (15 == variableId) {
            this.mPresenter = (LearningMediaCardPresenter) variable;
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            notifyPropertyChanged(15);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        LearningMediaCardPresenter presenter = this.mPresenter;
        AppConfig.AgeGroupConfig.AgeConfig.ColorScheme presenterAgeConfigColorScheme = null;
        String imageUrl = null;
        // Stays 0 if the presenter, its age config or its color scheme is null, and new
        // ColorDrawable(0) is fully transparent, so the card then shows no background color.
        int cardBackground = 0;
        // 3 covers both bits, 0x1 for a new presenter and 0x2 for a full refresh; a rebind with
        // neither bit set touches no view.
        long presenterFlagged = dirtyFlags & 3L;
        if (presenterFlagged != 0L) {
            AppConfig.AgeGroupConfig.AgeConfig presenterAgeConfig = null;
            if (presenter != null) {
                imageUrl = presenter.getImageUrl();
                presenterAgeConfig = presenter.getAgeConfig();
            }

            if (presenterAgeConfig != null) {
                presenterAgeConfigColorScheme = presenterAgeConfig.getColorScheme();
            }

            if (presenterAgeConfigColorScheme != null) {
                cardBackground = presenterAgeConfigColorScheme.getToolbarPrimary();
            }
        }

        if (presenterFlagged != 0L) {
            ImageBindings.loadCroppedImage(this.cardImage, imageUrl);
            // A new ColorDrawable is created on every rebind that hits these bits.
            this.cardImage.setBackground(new ColorDrawable(cardBackground));
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2;
        }

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
