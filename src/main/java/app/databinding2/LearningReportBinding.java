/*
 * Binds the learning report screen to a LearningReportsViewModel. setVariable stores the view
 * model, executeBindings reads its LiveData values and writes text, icons, visibility and click
 * listeners onto the views, and onClick sends chip and back button taps to the view model. Changes
 * are tracked as bits in mDirtyFlags: 0x1 to 0x40 are set by onFieldChange for the seven observed
 * LiveData slots, 0x80 when the view model is replaced, and 0x100 by invalidateAll.
 * executeBindings takes and clears those bits under the object lock. It recomputes only the views
 * whose mask overlaps them, re-registering each LiveData it reads so that later changes come back
 * through onFieldChange.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickListener;
import com.bravolor.common.ui.ImageBindings;
import com.bravolor.mobile.layout.parentalzone.learningreports.LearningReportsState;
import com.bravolor.mobile.layout.parentalzone.learningreports.LearningReportsViewModel;
import com.bravolor.mobile.ui.custom.PageMenu;
import com.bravolor.mobile.ui.custom.SmartNestedScrollView;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.tabs.TabLayout;
import app.model2.GroupUser;
import app.model2.LearningReport;
import tv.sensical.android.R;
import androidx.appcompat.content.res.AppCompatResources;

import java.util.List;

public final class LearningReportBinding extends LearningReportsBinding implements ClickListener.ClickCallback {

    /**
     * Click callback with source id 2. It is attached to the chip and handled by case 2 of
     * onClick.
     */
    public final ClickListener mCallback119;
    /**
     * Click callback with source id 1. It is attached to the back button and handled by case 1 of
     * onClick.
     */
    public final ClickListener mCallback120;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x100 before
     * the first bind.
     */
    public long mDirtyFlags = -1L;
    /**
     * Views that have ids but no binding expressions, mapped to slots 12 to 20 of the binding
     * array so mapBindings can place them.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 12);
        sViewsWithIds.put(R.id.clMainContainer, 13);
        sViewsWithIds.put(R.id.ablContainer, 14);
        sViewsWithIds.put(R.id.collapsing_toolbar, 15);
        sViewsWithIds.put(R.id.tvLearningReport, 16);
        sViewsWithIds.put(R.id.menuPage, 17);
        sViewsWithIds.put(R.id.tvTotalTimeSecondary, 18);
        sViewsWithIds.put(R.id.tvManageTime, 19);
        sViewsWithIds.put(R.id.rvContent, 20);
    }

    public LearningReportBinding(DataBindingComponent component, View root) {
        // The slot count of 21 covers indexes 0 to 20: the expression views at 0 to 11 and the
        // id-only views listed in sViewsWithIds.
        this(component, root, mapBindings(component, root, 21, null, sViewsWithIds));
    }

    private LearningReportBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slot indexes must match the layout's tags and sViewsWithIds; a cast throws
        // ClassCastException if a slot holds a different view type.
        super(component, root, (Chip) bindings[2], (CollapsingToolbarLayout) bindings[15],
                (AppCompatImageButton) bindings[1], (ImageView) bindings[7], (PageMenu) bindings[17],
                (SmartNestedScrollView) bindings[11], (RecyclerView) bindings[20], (TabLayout) bindings[9],
                (TextView) bindings[6], (TextView) bindings[8], (TextView) bindings[4],
                (TextView) bindings[3], (TextView) bindings[5], (View) bindings[10]);
        final ConstraintLayout mboundView0 = (ConstraintLayout) bindings[0];
        // The views' tags are cleared once mapBindings has used them to locate the views.
        this.chip.setTag(null);
        this.backButton.setTag(null);
        this.imageView.setTag(null);
        mboundView0.setTag(null);
        this.scrollView.setTag(null);
        this.tabLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.infoView.setTag(null);
        this.statusView.setTag(null);
        this.countView.setTag(null);
        this.dividerView.setTag(null);
        // Stores this binding on the root view so a later lookup from that view finds it.
        root.setTag(R.id.dataBinding, this);
        this.mCallback119 = new ClickListener(this, 2);
        this.mCallback120 = new ClickListener(this, 1);
        // Schedules the first full bind with flag 0x100.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // Replaces the flags rather than ORing them. 0x100 is part of every mask in
                // executeBindings, so the next pass recomputes all views.
                mDirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used with updateLiveDataRegistration: 0 selectedProfile, 1
        // emptyMessage, 2 selectedProfileData, 3 selectedProfileSecondaryText, 4 isEmpty, 5
        // periodSelection, 6 emptyHeader. Each handler sets bit 1 << slot, and unknown slots
        // return false so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedProfile(fieldId);
            case 1 :
                return onChangeViewModelSelectedProfileTitle(fieldId);
            case 2 :
                return onChangeViewModelSelectedProfileData(fieldId);
            case 3 :
                return onChangeViewModelSelectedProfileSecondaryText(fieldId);
            case 4 :
                return onChangeViewModelReportAvailable(fieldId);
            case 5 :
                return onChangeViewModelSecondaryCTACount(fieldId);
            case 6 :
                return onChangeViewModelEmptyHeader(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectedProfile(int fieldId) {
        // Only fieldId 0, the id that LiveData changes arrive with, marks the slot dirty;
        // returning true tells the caller a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSelectedProfileTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSelectedProfileData(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSelectedProfileSecondaryText(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelReportAvailable(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSecondaryCTACount(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelEmptyHeader(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 17 is accepted. It replaces the view model and sets 0x80, which is in
        // every mask except the invalidate-only 0x100 one, so every view-model-driven view is
        // recomputed and re-registered against the new LiveData.
        if (17 == variableId) {
            this.mViewModel = (LearningReportsViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            notifyPropertyChanged(17);
            requestRebind();
        }
        else {
            // Other ids return false so the caller knows this binding has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a change that arrives during the pass sets fresh bits
        // and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so every expression in this pass sees the same view model even if setVariable
        // replaces it mid-pass.
        LearningReportsViewModel viewModel = mViewModel;
        String viewModelTotalTimeText;
        Drawable viewModelReportIcon;
        String viewModelReportDeltaText;
        String viewModelSelectedProfileSecondaryTextGet;
        boolean viewModelIsEmptySafeUnboxGet;
        boolean viewModelIsEmptySafeUnboxGetInverse;
        String viewModelEmptyHeaderGet;
        boolean viewModelTotalReportsSizeGt1;
        String viewModelEmptyMessageGet;
        String viewModelSelectedProfileDisplayName;

        // If no bit in 0x1ff is set, every value stays null or false and none of the view updates
        // below runs, because each of their masks lies inside 0x1ff.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // 0x181 means invalidate, a new view model, or a selectedProfile change. A null view
            // model or an unset profile gives a null display name.
            if ((dirtyFlags & 0x181L) != 0) {
                LiveData<?> viewModelSelectedProfile = viewModel != null ? viewModel.selectedProfile : null;
                // Registering the current LiveData swaps the observed object when the view model
                // changes, so the new one reports through slot 0.
                updateLiveDataRegistration(0, viewModelSelectedProfile);
                GroupUser viewModelSelectedProfileGet = viewModelSelectedProfile != null
                        ? (GroupUser) viewModelSelectedProfile.getValue() : null;
                viewModelSelectedProfileDisplayName = viewModelSelectedProfileGet != null
                        ? viewModelSelectedProfileGet.getDisplayName() : null;
            } else {
                viewModelSelectedProfileDisplayName = null;
            }

            if ((dirtyFlags & 0x182L) != 0) {
                LiveData<?> viewModelEmptyMessage = viewModel != null ? viewModel.emptyMessage : null;
                updateLiveDataRegistration(1, viewModelEmptyMessage);
                viewModelEmptyMessageGet = viewModelEmptyMessage != null ? (String) viewModelEmptyMessage.getValue() : null;
            } else {
                viewModelEmptyMessageGet = null;
            }

            // Worked example: a periodSelection change sets 0x20. Since 0x1a4 & 0x20 is non-zero,
            // the delta text is rebuilt. But reportIconFlags = 0x20 & 0x184 = 0, so the icon and
            // total time stay null here and the 0x184 view update below is skipped.
            if ((dirtyFlags & 0x1a4L) != 0) {
                LiveData<?> viewModelSelectedProfileData = viewModel != null ? viewModel.selectedProfileData : null;
                LiveData<?> viewModelPeriodSelection = viewModel != null ? viewModel.periodSelection : null;
                updateLiveDataRegistration(2, viewModelSelectedProfileData);
                updateLiveDataRegistration(5, viewModelPeriodSelection);
                LearningReport viewModelSelectedProfileDataGet = viewModelSelectedProfileData != null
                        ? (LearningReport) viewModelSelectedProfileData.getValue() : null;
                Integer viewModelPeriodSelectionGet = viewModelPeriodSelection != null
                        ? (Integer) viewModelPeriodSelection.getValue() : null;
                long reportIconFlags = dirtyFlags & 0x184L;
                // A missing report counts as zero total time.
                viewModelTotalTimeText = reportIconFlags != 0
                        ? androidx.lifecycle.CommonUtils.formatDuration(viewModelSelectedProfileDataGet != null ? viewModelSelectedProfileDataGet.getTotalTimeWatched() : 0L)
                        : null;
                // A missing report gives a delta of 0, which shows the down arrow and a zero
                // duration.
                long viewModelReportDelta = viewModelSelectedProfileDataGet != null ? viewModelSelectedProfileDataGet.getTimeWatchedDifference() : 0L;
                // A null period value unboxes to 0 and so picks the 30 day text.
                int viewModelPeriodSelectionValue = viewModelPeriodSelectionGet == null ? 0 : viewModelPeriodSelectionGet.intValue();
                if (reportIconFlags != 0) {
                    // arrow up for a positive delta, arrow down otherwise
                    boolean viewModelReportDeltaGt0 = viewModelReportDelta > 0L;
                    dirtyFlags |= viewModelReportDeltaGt0 ? 0x400L : 0x200L;
                    viewModelReportIcon = AppCompatResources.getDrawable(this.imageView.getContext(),
                            viewModelReportDeltaGt0 ? R.drawable.ic_arrow_up : R.drawable.ic_arrow_down);
                } else {
                    viewModelReportIcon = null;
                }
                String viewModelReportDeltaDuration = androidx.lifecycle.CommonUtils.formatDuration(viewModelReportDelta);
                // period 0 selects the 30 day text, any other period the 7 day text
                boolean viewModelPeriodSelectionEq0 = viewModelPeriodSelectionValue == 0;
                dirtyFlags |= viewModelPeriodSelectionEq0 ? 0x1000L : 0x800L;
                // The chosen string resource is a format pattern that takes the formatted delta
                // duration as its argument.
                viewModelReportDeltaText = String.format(this.titleView.getResources().getString(
                        viewModelPeriodSelectionEq0 ? R.string.learning_reports_delta_text_30 : R.string.learning_reports_delta_text_7),
                        viewModelReportDeltaDuration);
            } else {
                viewModelReportDeltaText = null;
                viewModelReportIcon = null;
                viewModelTotalTimeText = null;
            }

            if ((dirtyFlags & 0x188L) != 0) {
                LiveData<?> viewModelSelectedProfileSecondaryText = viewModel != null ? viewModel.selectedProfileSecondaryText : null;
                updateLiveDataRegistration(3, viewModelSelectedProfileSecondaryText);
                viewModelSelectedProfileSecondaryTextGet = viewModelSelectedProfileSecondaryText != null
                        ? (String) viewModelSelectedProfileSecondaryText.getValue() : null;
            } else {
                viewModelSelectedProfileSecondaryTextGet = null;
            }

            // 0x190 covers an isEmpty change. A null value unboxes to false, so until the LiveData
            // has a value the content views are marked visible and the empty-state views hidden.
            if ((dirtyFlags & 0x190L) != 0) {
                LiveData<?> viewModelIsEmpty = viewModel != null ? viewModel.isEmpty : null;
                updateLiveDataRegistration(4, viewModelIsEmpty);
                viewModelIsEmptySafeUnboxGet = safeUnbox(viewModelIsEmpty != null ? (Boolean) viewModelIsEmpty.getValue() : null);
                viewModelIsEmptySafeUnboxGetInverse = safeUnbox(!viewModelIsEmptySafeUnboxGet);
            } else {
                viewModelIsEmptySafeUnboxGet = false;
                viewModelIsEmptySafeUnboxGetInverse = false;
            }

            if ((dirtyFlags & 0x1c0L) != 0) {
                LiveData<?> viewModelEmptyHeader = viewModel != null ? viewModel.emptyHeader : null;
                updateLiveDataRegistration(6, viewModelEmptyHeader);
                viewModelEmptyHeaderGet = viewModelEmptyHeader != null ? (String) viewModelEmptyHeader.getValue() : null;
            } else {
                viewModelEmptyHeaderGet = null;
            }

            // Profiles come from a plain list, not LiveData, so they are re-read only when the
            // view model is set or on invalidateAll (0x180). Example: one profile gives size 1, so
            // the chip's close icon is hidden and the chip is not clickable; a null list counts as
            // size 0.
            if ((dirtyFlags & 0x180L) != 0) {
                List<?> viewModelTotalReports = viewModel != null ? viewModel.getAuthenticationManager().getProfiles() : null;
                int viewModelTotalReportsSize = viewModelTotalReports != null ? viewModelTotalReports.size() : 0;
                viewModelTotalReportsSizeGt1 = true;
                if (viewModelTotalReportsSize <= 1) {
                    viewModelTotalReportsSizeGt1 = false;
                }
            } else {
                viewModelTotalReportsSizeGt1 = false;
            }
        } else {
            viewModelEmptyMessageGet = null;
            viewModelEmptyHeaderGet = null;
            viewModelTotalReportsSizeGt1 = false;
            viewModelSelectedProfileDisplayName = null;
            viewModelReportDeltaText = null;
            viewModelReportIcon = null;
            viewModelTotalTimeText = null;
            viewModelSelectedProfileSecondaryTextGet = null;
            viewModelIsEmptySafeUnboxGet = false;
            viewModelIsEmptySafeUnboxGetInverse = false;
        }

        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindingAdapter.setText(this.chip, viewModelSelectedProfileDisplayName);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            this.chip.setCloseIconVisible(viewModelTotalReportsSizeGt1);
            // Order matters: setOnClickListener makes the view clickable, so setClickable must
            // come after it to turn clicking off when there is at most one profile.
            this.chip.setOnClickListener(this.mCallback119);
            this.chip.setClickable(viewModelTotalReportsSizeGt1);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // The back listener depends on no data, so it is attached only on invalidateAll.
            this.backButton.setOnClickListener(mCallback120);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // Both depend only on the report data (0x184), not on the period selection.
            this.imageView.setImageDrawable(viewModelReportIcon);
            TextViewBindingAdapter.setText(this.countView, viewModelTotalTimeText);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // Content views follow the inverse of isEmpty while the info and status views follow
            // isEmpty, so one group is hidden when the other is shown.
            ImageBindings.setViewVisible(this.scrollView, viewModelIsEmptySafeUnboxGetInverse);
            ImageBindings.setViewVisible(this.tabLayout, viewModelIsEmptySafeUnboxGetInverse);
            ImageBindings.setViewVisible(this.subtitleView, viewModelIsEmptySafeUnboxGetInverse);
            ImageBindings.setViewVisible(this.infoView, viewModelIsEmptySafeUnboxGet);
            ImageBindings.setViewVisible(this.statusView, viewModelIsEmptySafeUnboxGet);
            ImageBindings.setViewVisible(this.dividerView, viewModelIsEmptySafeUnboxGetInverse);
        }
        // The delta text uses the wider 0x1a4 mask because it depends on both the report data and
        // the period selection.
        if ((dirtyFlags & 0x1a4L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelReportDeltaText);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, viewModelSelectedProfileSecondaryTextGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            TextViewBindingAdapter.setText(this.infoView, viewModelEmptyMessageGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            TextViewBindingAdapter.setText(this.statusView, viewModelEmptyHeaderGet);
        }
    }

    @Override
    public final void onClick(int sourceId) {
        // Source ids come from the ClickListener constructors: 1 for the back button and 2 for the
        // chip. The view model is read at click time, and a null one makes the tap do nothing.
        switch(sourceId) {
            case 1: {
                LearningReportsViewModel viewModel1 = mViewModel;
                boolean viewModelJavaLangObjectNull1 = false;

                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull1) {
                    viewModel1.navigateBack();
                }
                break;
            }
            case 2: {
                LearningReportsViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setState(LearningReportsState.Default.INSTANCE);
                }
                break;
            }
        }
    }
}
