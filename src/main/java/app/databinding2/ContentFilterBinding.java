/*
 * Binds a content filtering details screen to its view model. Five text views take strings from
 * the screen section of the details LiveData, five views get their visibility from the negated
 * hasBlockedContent LiveData, and the back button navigates back. setVariable, onFieldChange and
 * invalidateAll only record bits in mDirtyFlags: 0x1 for details, 0x2 for hasBlockedContent, 0x4
 * for a new view model and 0x8 for full invalidation. executeBindings takes and clears those bits
 * and redoes only the work they select.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickListener;
import app.config.AppConfig.FeatureSpecificConfigs.ContentBlockingModal;
import viewmodel.BaseViewModel2;
import com.bravolor.common.ui.ImageBindings;
import com.bravolor.mobile.layout.parentalzone.contentfiltering.ContentFilteringDetailsViewModel;
import tv.sensical.android.R;

public final class ContentFilterBinding extends ContentFilteringBinding
  implements ClickListener.ClickCallback {

    public final ClickListener clearFilterListener;

    /**
     * Maps layout ids to slots 8 to 12 of the mapBindings array; slots 0 to 7 hold the root, the
     * back button, an image view and five text views.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x8 before
     * the first pass.
     */
    public long mDirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.tvTitle, 8);
        VIEW_IDS.put(R.id.linear, 9);
        VIEW_IDS.put(R.id.clContentFilter, 10);
        VIEW_IDS.put(R.id.textView, 11);
        VIEW_IDS.put(R.id.rvRows, 12);
    }

    public ContentFilterBinding(DataBindingComponent bindings, View root) {
        // The array of 13 covers slot indexes 0 to 12.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 13, null, VIEW_IDS));
    }

    private ContentFilterBinding(DataBindingComponent bindings, View root, Object[] views) {
        super(
                bindings,
                root,
                (ImageButton) views[1],
                (ImageView) views[5],
                (RecyclerView) views[12],
                (TextView) views[2],
                (TextView) views[3],
                (TextView) views[4],
                (TextView) views[6],
                (TextView) views[7]
        );
        // views that have no field in the base binding
        ConstraintLayout contentFilterLayout = (ConstraintLayout) views[10];
        RelativeLayout linearLayout = (RelativeLayout) views[9];
        TextView labelText = (TextView) views[11];
        TextView titleText = (TextView) views[8];

        // Clears the tags mapBindings matched these views by, once the views are held in fields.
        this.backButton.setTag(null);
        this.hideContentIcon.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        this.blockedContentDescriptionText.setTag(null);
        this.noBlockedContentTitleText.setTag(null);
        this.noBlockedContentDescriptionText.setTag(null);
        this.hideContentIconTitleText.setTag(null);
        this.hideContentIconDescriptionText.setTag(null);

        // Registers this binding on the root under R.id.dataBinding so it can be looked up from
        // the view.
        root.setTag(R.id.dataBinding, this);

        // Created once here; the first pass after invalidateAll attaches it to the back button.
        this.clearFilterListener = new ClickListener((ClickListener.ClickCallback) this, 1);
        invalidateAll();
    }

    /**
     * buttonId goes unchecked because id 1 is the only listener this binding creates; with no view
     * model set, the click does nothing.
     */
    @Override
    public final void onClick(int buttonId) {
        BaseViewModel2 viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.navigateBack();
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        boolean flag = false;
        String blockedContentDescription = null, hideContentIconDescription = null,
                hideContentIconTitle = null, noBlockedContentDescription = null,
                noBlockedContentTitle = null;

        // Takes and clears the bits in one locked step, so a change flagged while binding runs
        // stays set for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        ContentFilteringDetailsViewModel viewModel = this.viewModel;

        // Check if any relevant flags are set
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd covers details, new view model and full invalidation. For example, a new view
            // model (0x4) enters both this branch and the 0xe one, while a details emission (0x1)
            // enters only this one.
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData details = viewModel != null ? viewModel.details : null;
                // Re-points observer slot 0 at the current view model's details, so its later
                // emissions come back through onFieldChange with id 0.
                this.updateLiveDataRegistration(0, details);

                ContentBlockingModal detail = (details != null) ? (ContentBlockingModal) details.getValue() : null;
                ContentBlockingModal.ParentZoneScreen parentZoneScreen = (detail != null) ? detail.getParentZoneScreen() : null;
                // A missing view model, details value or screen section leaves all five strings
                // null, and setText receives them as they are.
                if (parentZoneScreen != null) {
                    blockedContentDescription = parentZoneScreen.getBlockedContentDescription();
                    hideContentIconDescription = parentZoneScreen.getHideContentIconDescription();
                    hideContentIconTitle = parentZoneScreen.getHideContentIconTitle();
                    noBlockedContentDescription = parentZoneScreen.getNoBlockedContentDescription();
                    noBlockedContentTitle = parentZoneScreen.getNoBlockedContentTitle();
                }
            }

            if ((dirtyFlags & 0xeL) != 0) {
                LiveData hasBlockedContent = viewModel != null ? viewModel.hasBlockedContent : null;
                this.updateLiveDataRegistration(1, hasBlockedContent);

                // Get the boolean value of hasBlockedContent
                Boolean isBlockedContent = (hasBlockedContent != null) ? (Boolean) hasBlockedContent.getValue() : null;
                // Null unboxes to false before negation, so flag is true when the value is null or
                // FALSE, and false only for TRUE.
                flag = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(isBlockedContent));
            }
        }

        // Apply logic based on dirty flags
        if ((dirtyFlags & 8L) != 0) {
            // Only full invalidation (0x8) attaches the listener; a new view model needs no
            // rewiring because onClick reads this.viewModel at click time.
            this.backButton.setOnClickListener(this.clearFilterListener);
        }

        // blockedContentDescriptionText is not in this group, so only its text follows details,
        // never its visibility.
        if ((dirtyFlags & 0xeL) != 0) {
            ImageBindings.setViewVisible(this.hideContentIcon, flag);
            ImageBindings.setViewVisible(this.noBlockedContentTitleText, flag);
            ImageBindings.setViewVisible(this.noBlockedContentDescriptionText, flag);
            ImageBindings.setViewVisible(this.hideContentIconTitleText, flag);
            ImageBindings.setViewVisible(this.hideContentIconDescriptionText, flag);
        }

        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.blockedContentDescriptionText, blockedContentDescription);
            TextViewBindingAdapter.setText(this.noBlockedContentTitleText, noBlockedContentTitle);
            TextViewBindingAdapter.setText(this.noBlockedContentDescriptionText, noBlockedContentDescription);
            TextViewBindingAdapter.setText(this.hideContentIconTitleText, hideContentIconTitle);
            TextViewBindingAdapter.setText(this.hideContentIconDescriptionText, hideContentIconDescription);
        }
    }

    /**
     * Only id 17, the view model, is accepted. It sets 0x4, notifies property 17 and requests a
     * rebind; any other id returns false.
     */
    @Override
    public final boolean setVariable(int index, Object value) {
        if (17 == index) {
            this.viewModel = (ContentFilteringDetailsViewModel) value;
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }

            this.notifyPropertyChanged(17);
            this.requestRebind();
            return true;
        }
        return false;
    }

    /**
     * Slot 0 is details and slot 1 is hasBlockedContent, as registered in executeBindings; a true
     * result has the parent schedule a rebind.
     */
    @Override
    public final boolean onFieldChange(int id, Object obj, int index) {
        switch (id) {
            case 0:
                LiveData<?> data0 = (LiveData<?>) obj;
                if (index == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                break;
            case 1:
                LiveData<?> data1 = (LiveData<?>) obj;
                return this.onChangeFilterState(index);
        }
        return false;
    }

    /**
     * Index 0 marks 0x2, which makes the next pass recompute visibility but not the texts; other
     * indexes return false.
     */
    public final boolean onChangeFilterState(int index) {
        if (index == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Overwrites the bits with 0x8 instead of ORing them; every mask in executeBindings includes
     * 0x8, so the next pass redoes all binding.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x8L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
}
