/*
 * Binds a content details screen to a ContentDetailsViewModel. The colour LiveData tints the
 * frame, the favourites LiveData marks the left image as selected, and the details field shows or
 * hides the season tabs and the divider. setVariable or an observed change sets a dirty bit and
 * requests a rebind. executeBindings then takes and clears the bits under the lock, re-registers
 * the observables those bits cover and updates only the views they touch. Clicks on the two images
 * come back through onClick with callback ids that call into the same view model.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import callback.ClickListener;
import com.bravolor.common.ui.ImageBindings;
import com.bravolor.mobile.layout.content.ContentDetailsState;
import com.bravolor.mobile.layout.content.ContentDetailsViewModel;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import tv.sensical.android.R;
import viewmodel.BaseViewModel;

public final class ContentDetailBinding extends ToolbarTabsBinding implements ClickListener.ClickCallback {

    /**
     * Lets mapBindings find these four views by id and place them at slots 6 to 9 of its ten-slot
     * array. Slots 0 to 5 come from the layout's tagged views, whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.toolBarTitle, 7);
        sViewsWithIds.put(R.id.llDetailsContainer, 8);
        sViewsWithIds.put(R.id.containerView, 9);
    }

    /**
     * Dirty bits: 0x1 colour LiveData, 0x2 favourites LiveData, 0x4 details field, 0x8 view model
     * replaced, 0x10 full rebind. The constructor overwrites the initial -1 through invalidateAll().
     */
    public long mDirtyFlags = -1L;
    public final ClickListener mCallback1;
    public final ClickListener mCallback2;

    public ContentDetailBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, ContentDetailBinding.sViewsWithIds));
    }

    private ContentDetailBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, (ImageView) array[3], (ImageView) array[2], (RelativeLayout) array[0], (TabLayout) array[4], (TextView) array[7], (MaterialToolbar) array[6], (FrameLayout) array[1], (View) array[5]);
        // Clears the tags that mapBindings used to locate these views. The root then carries this
        // binding under R.id.dataBinding.
        this.imageLeft.setTag(null);
        this.imageRight.setTag(null);
        this.layoutRelative.setTag(null);
        this.tabLayout.setTag(null);
        this.layoutFrame.setTag(null);
        this.viewDivider.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The numbers are the ids passed back to onClick. mCallback1, set on imageLeft, sends 2,
        // which calls updateFavorites. mCallback2, set on imageRight, sends 1, which resets the
        // state.
        this.mCallback1 = new ClickListener(this, 2);
        this.mCallback2 = new ClickListener(this, 1);
        // This call comes last, after both callbacks exist, because the pass it requests attaches
        // them to the images.
        this.invalidateAll();
    }

    @Override
    public final void onClick(final int n) {
        // n is the id the ClickListener was built with. Each case reads the view model at click
        // time and does nothing while none is set.
        switch (n) {
            case 2: {
                final ContentDetailsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.updateFavorites();
                }
                break;
            }
            case 1: {
                final BaseViewModel viewModel2 = this.viewModel;
                final boolean b2 = viewModel2 != null;
                if (b2) {
                    viewModel2.updateState(ContentDetailsState.EmptyState.instance);
                    break;
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Takes a snapshot and clears the field under the lock, so a change flagged while this
            // pass runs lands in the fresh field and triggers another pass instead of being lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ContentDetailsViewModel viewModel = this.viewModel;

        boolean showSeasonTab = false;
        boolean isInFavorites = false;
        ContentDetailsViewModel.DetailsData detailsData = null;
        Integer num = null;

        // Each inner mask combines one source bit with 0x8 and 0x10. For example, setVariable sets
        // 0x8, so 0x19, 0x1a and 0x1c all match, and every source is re-read and re-registered on
        // the new view model. A favourites change sets only 0x2 and reaches just the 0x1a blocks.
        if ((mDirtyFlags & 0x1fL) != 0L) {

            if ((mDirtyFlags & 0x19L) != 0L) {

                LiveData viewModelColor = viewModel != null ? viewModel.getColor() : null;

                // Moves observer slot 0 to the current colour LiveData, so later changes come back
                // as onFieldChange slot 0. With no view model, num stays null.
                updateLiveDataRegistration(0, viewModelColor);

                if (viewModelColor != null) {
                    num = (Integer) viewModelColor.getValue();
                }
            }

            if ((mDirtyFlags & 0x1aL) != 0L) {
                LiveData viewModelIsInFavorites = viewModel != null ? viewModel.isInFavorites : null;

                updateLiveDataRegistration(1, viewModelIsInFavorites);

                isInFavorites = ViewDataBinding.safeUnbox(viewModelIsInFavorites != null ? (Boolean) viewModelIsInFavorites.getValue() : null);
            }

            if ((mDirtyFlags & 0x1cL) != 0L) {
                ObservableField<ContentDetailsViewModel.DetailsData> detailsData2 = viewModel != null ? viewModel.detailsData : null;

                updateRegistration(2, detailsData2);

                if (detailsData2 != null) {
                    detailsData = detailsData2.get();
                }

                // Null details, or no view model at all, leave showSeasonTab false, which hides
                // the tabs and the divider below.
                if (detailsData != null) {
                    showSeasonTab = detailsData.showSeasonTab;
                }
            }

        }
        // The callbacks never change, so they are attached only on a full rebind.
        if ((mDirtyFlags & 0x10L) != 0x0L) {
            this.imageLeft.setOnClickListener(this.mCallback1);
            this.imageRight.setOnClickListener(this.mCallback2);
        }
        if ((mDirtyFlags & 0x1aL) != 0x0L) {
            // The left image is always shown, and marked selected only while the item is in favourites.
            ImageBindings.setViewVisible(imageLeft, true);
            this.imageLeft.setSelected(isInFavorites);
        }
        if ((mDirtyFlags & 0x1cL) != 0x0L) {
            ImageBindings.setViewVisible(tabLayout, showSeasonTab);
            ImageBindings.setViewVisible(viewDivider, showSeasonTab);
        }
        if ((mDirtyFlags & 0x19L) != 0x0L) {
            ImageBindings.setBackgroundColor(layoutFrame, num);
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
            // Assigned, not ORed: only 0x10 remains, and every mask in executeBindings() includes it, so the
            // next pass refreshes everything and attaches the listeners.
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }

    /**
     * n is the observer slot registered in executeBindings (0 colour, 1 favourites, 2 details) and
     * n2 is the changed field id. Only id 0 sets a bit, and a true result lets the base class
     * request a rebind.
     */
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }

            case 2:
                return this.onChangeDetails(n2);
            case 1:
                return this.onChangeViewModel(n2);

            case 0: {
                boolean changed = false;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
        }
    }

    /**
     * 17 is the variable id of viewModel, and any other id returns false. A value of another type
     * fails the cast with a ClassCastException.
     */
    @Override
    public final boolean setVariable(final int n, final Object viewModel) {
        if (17 == n) {
            this.viewModel = (ContentDetailsViewModel) viewModel;
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            this.notifyPropertyChanged(17);
            this.requestRebind();
            return true;
        }
        return false;
    }

    /**
     * Handles slot 2, the details ObservableField. Bit 0x4 makes the next pass re-read
     * showSeasonTab.
     */
    public final boolean onChangeDetails(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Dispatched for slot 1, the isInFavorites LiveData registered in executeBindings(); it sets bit 0x2.
     */
    public final boolean onChangeViewModel(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

}
