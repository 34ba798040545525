/*
 * Renders a media card from a MediaCardPresenter in one pass. setVariable stores the presenter
 * under variable id 15 and sets dirty bit 1, and invalidateAll sets bit 2. executeBindings copies
 * and clears the mask under the lock. When either bit is set, it reads sizes, flags and texts from
 * the presenter and its MediaEntity and pushes them to the views. A null presenter or entity
 * leaves every value at its default: zero sizes, false flags, null texts and a transparent
 * thumbnail background.
 */
package app.databinding2;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.config.AppConfig;
import com.bravolor.common.ui.ImageBindings;
import com.bravolor.mobile.ui.cards.presenters.MediaCardPresenter;
import com.bravolor.sensical.domain.media.models.MediaEntity;

import tv.sensical.android.R;

public final class MediaCardBindingImpl extends MediaCardBinding10 {

    public static final SparseIntArray viewIdMap;
    /**
     * Starts with all bits set, so the card counts as pending before the first invalidateAll.
     */
    public long dirtyFlags = -1;
    /**
     * The card root and the age text are held here because the abstract base has no fields for
     * them.
     */
    public final ConstraintLayout cardRoot;
    public final TextView tvAge;

    static {
        viewIdMap = new SparseIntArray();
        // vCardProgress goes into slot 13, the last of the 14 slots mapBindings allocates.
        viewIdMap.put(R.id.vCardProgress, 13);
    }

    public MediaCardBindingImpl(androidx.databinding.DataBindingComponent __bindingComponent, View[] root) {

        this(__bindingComponent, root, mapBindings(__bindingComponent, root, 14, null, viewIdMap));
    }

    private MediaCardBindingImpl(androidx.databinding.DataBindingComponent __bindingComponent, View[] root, Object[] bindings) {
        // Slot order passed to the base: 9 poster, 1 thumbnail, 6 badge, 7 container, 12 duration,
        // 8 overlay, 5 title, 4 subtitle, 11 label, 10 lock info, 13 divider and 2 progress; this
        // class keeps slots 0 and 3 itself.
        super(__bindingComponent, root[0], (ImageView) bindings[9], (ImageView) bindings[1], (ImageView) bindings[6],
                (RelativeLayout) bindings[7], (TextView) bindings[12], (View) bindings[8], (TextView) bindings[5],
                (TextView) bindings[4], (TextView) bindings[11],(TextView) bindings[10], (View) bindings[13],
                (View) bindings[2]);

        this.ivPoster.setTag(null);
        this.ivThumbnail.setTag(null);
        this.ivBadge.setTag(null);
        this.layoutContainer.setTag(null);
        this.cardRoot = (ConstraintLayout) bindings[0];
        this.cardRoot.setTag(null);
        this.tvAge = (TextView) bindings[3];
        this.tvAge.setTag(null);
        this.tvDuration.setTag(null);
        this.vOverlay.setTag(null);
        this.tvTitle.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvLabel.setTag(null);
        this.tvLockInfo.setTag(null);
        this.vProgress.setTag(null);
        // setRootTag records this binding on each root view so it can be retrieved from them
        // later.
        setRootTag(root);
        invalidateAll();

    }

    /*** BINDINGS **/
    @Override
    public final void executeBindings() {

        long flags = 0;

        // Copying and clearing the mask together under the lock keeps a concurrent setVariable
        // from being lost; its bit lands in the next pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        final MediaCardPresenter presenter = this.presenter;

        int marqueeWidth = 0;
        int marqueeHeight = 0;
        int titleOverlayHeight = 0;
        int backgroundColor = 0;
        String duration = null;
        boolean isAgeVisible = false;
        String title = null;
        String subtitle = null;
        String lock = null;
        String url = null;
        boolean isDurationVisible = false;
        boolean isIvPodcastVisible = false;
        boolean isLayoutContainerVisible = false;
        boolean isLabelVisible = false;
        boolean isBlocked = false;

        MediaEntity mediaEntity = null;
        AppConfig.AgeGroupConfig.AgeConfig config = null;

        // Mask 3 means bit 1 (presenter set) or bit 2 (invalidateAll); with neither set, the pass
        // leaves the views untouched.
        final boolean IS_BIND_DATA = (flags & 3) != 0;

        if (IS_BIND_DATA) {

            if (presenter != null) {
                marqueeWidth = presenter.getWidth();
                marqueeHeight = presenter.getHeight();
                isAgeVisible = presenter.isSponsored();
                mediaEntity = presenter.getMediaEntity();
                config = presenter.getAgeConfig();
                isIvPodcastVisible = presenter.isPodcast();
                isBlocked = presenter.isBlocked();
                isLayoutContainerVisible = presenter.isLivestream();
                // The presenter computes the overlay height from the progress view itself, which
                // the constructor has already assigned.
                titleOverlayHeight = presenter.getTitleOverlayHeight(vProgress);
                duration = presenter.getDurationString();
                isLabelVisible = presenter.isPlaying();
                lock = presenter.getLockTile();
                isDurationVisible = presenter.isDurationVisible();
            }

            if (mediaEntity != null) {
                subtitle = mediaEntity.getSubtitle();
                title = mediaEntity.getTitle();
                url = mediaEntity.getImagePath();
            }

            // The background stays color 0, which ColorDrawable draws as fully transparent, when
            // there is no age config or color scheme.
            final AppConfig.AgeGroupConfig.AgeConfig.ColorScheme colorScheme = config != null ? config.getColorScheme() : null;

            if (colorScheme != null) backgroundColor = colorScheme.getToolbarPrimary();

            // The blocked flag drives several views at once: it shows ivPoster, the overlay and
            // the lock text, and it sets the card root's clickable state.
            ImageBindings.setViewVisible(ivPoster, isBlocked);
            ImageBindings.loadCroppedImage(ivThumbnail, url);
            ImageBindings.setViewWidth(marqueeWidth, ivThumbnail);
            ImageBindings.setViewHeight(marqueeHeight, ivThumbnail);
            // A new ColorDrawable is created on every pass, replacing any earlier background.
            this.ivThumbnail.setBackground(new ColorDrawable(backgroundColor));
            ImageBindings.setViewVisible(ivBadge, isIvPodcastVisible);
            ImageBindings.setViewVisible(layoutContainer, isLayoutContainerVisible);
            cardRoot.setClickable(isBlocked);
            TextViewBindingAdapter.setText(tvAge, duration);
            ImageBindings.setViewVisible(tvAge, isDurationVisible);
            ImageBindings.setViewVisible(tvDuration, isAgeVisible);
            ImageBindings.setViewVisible(vOverlay, isBlocked);
            TextViewBindingAdapter.setText(tvTitle, subtitle);
            TextViewBindingAdapter.setText(tvSubtitle, title);
            ImageBindings.setViewVisible(tvLabel, isLabelVisible);
            TextViewBindingAdapter.setText(tvLockInfo, lock);
            ImageBindings.setViewVisible(tvLockInfo, isBlocked);
            // The progress view is sized to the overlay height computed above, so it tracks the
            // presenter on each rebind.
            ImageBindings.setViewHeight(titleOverlayHeight, vProgress);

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
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    public final boolean setVariable(int variableId, Object value) {

        // Starts true and is cleared in the else branch, so only id 15 is accepted.
        boolean isVariableSet = true;

        if (15 == variableId) {
            this.presenter = (MediaCardPresenter) value;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(15);
            requestRebind();
        }
        else isVariableSet = false;

        return isVariableSet;
    }

}
