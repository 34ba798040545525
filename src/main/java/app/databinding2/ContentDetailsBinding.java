/*
 * Binds a content details screen to its view model. A LiveData background color paints the root
 * motion layout, an observable details value toggles the season tab strip and its divider, and the
 * view model is passed to an included header binding. setVariable and the observer callbacks in
 * onFieldChange only set bits in dirtyFlags and schedule a pass. executeBindings reads the bits,
 * re-registers the observers on the current view model and updates just the affected views. The
 * header binding is kept in step: invalidation, the lifecycle owner and each pass are forwarded to
 * it.
 */
package app.databinding2;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.bravolor.common.ui.ImageBindings;
import com.bravolor.mobile.layout.content.ContentDetailsViewModel;
import com.google.android.material.tabs.TabLayout;

import tv.sensical.android.R;

public final class ContentDetailsBinding extends ContentBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    /**
     * Bits: 1 background color emitted, 2 details data changed, 4 header changed, 8 view model
     * set, 16 full rebind.
     */
    public long dirtyFlags;

    static {
        // Six slots: root slot 0 includes the header layout, whose binding lands in slot 3, while
        // llDetailsContainer and containerView fill slots 4 and 5, which are not passed to the
        // base class.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        INCLUDES = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"content_details_header"}, new int[]{3}, new int[]{R.layout.content_details_header});
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.llDetailsContainer, 4);
        VIEW_IDS.put(R.id.containerView, 5);
    }

    public ContentDetailsBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, INCLUDES, VIEW_IDS));
    }

    private ContentDetailsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (MotionLayout) bindings[0], (ContentCardBinding) bindings[3], (TabLayout) bindings[1], (View) bindings[2]);
        this.dirtyFlags = -1L;
        this.rootMotionLayout.setTag(null);
        ViewDataBinding headerBinding = this.headerView;
        if (headerBinding != null) {
            // Makes this binding the header's container, so rebinds the header requests run
            // through this binding.
            setContainedBinding(headerBinding);
        }
        this.tabLayout.setTag(null);
        this.divider.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long flags;
        boolean visible = false;
        LiveData<Integer> backgroundColor;
        ObservableField<ContentDetailsViewModel.DetailsData> detailsData;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ContentDetailsViewModel contentDetailsViewModel = this.viewModel;
        ContentDetailsViewModel.DetailsData data = null;
        Integer num = null;
        // Mask 27 is every bit except 4, so a header-only change skips the view model reads and
        // leaves the work to executeBindingsOn at the end.
        if ((flags & 27) != 0) {
            if ((flags & 25) != 0) {
                if (contentDetailsViewModel != null) {
                    backgroundColor = contentDetailsViewModel.getBackgroundColor();
                } else {
                    backgroundColor = null;
                }
                // Registers slot 0 on the current LiveData, or clears it when null, so swapping
                // view models moves the observer; LiveData is only observed once a lifecycle owner
                // is set.
                updateLiveDataRegistration(0, backgroundColor);
                if (backgroundColor != null) {
                    num = backgroundColor.getValue();
                }
            }
            if ((flags & 26) != 0) {
                if (contentDetailsViewModel != null) {
                    detailsData = contentDetailsViewModel.detailsData;
                } else {
                    detailsData = null;
                }
                // Same for the details field in slot 1; a change to it arrives in onFieldChange as
                // local id 1.
                updateRegistration(1, detailsData);
                if (detailsData != null) {
                    data = detailsData.get();
                }
                if (data != null) {
                    // A null model, field or value leaves visible false, which is then passed for
                    // both the tab strip and the divider.
                    visible = data.showSeasonTab;
                }
            }
        }
        if ((flags & 25) != 0) {
            // safeUnbox turns a missing color into 0, a fully transparent ColorDrawable. After
            // setVariable the flags are 8, 8 & 25 is 8, so the background is rebuilt from the new
            // model.
            this.rootMotionLayout.setBackground(new ColorDrawable(ViewDataBinding.safeUnbox(num)));
        }
        if ((flags & 24) != 0) {
            // Mask 24 is view model set or full rebind; a details change alone (flags 2) leaves
            // the header presenter as it was.
            this.headerView.setPresenter(contentDetailsViewModel);
        }
        if ((flags & 26) != 0) {
            ImageBindings.setViewVisible(this.tabLayout, visible);
            ImageBindings.setViewVisible(this.divider, visible);
        }
        // Runs the header's pending bindings on every pass, so header changes are applied even
        // though bit 4 is in no mask.
        executeBindingsOn(this.headerView);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending while either this binding or the header has work.
        return this.headerView.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        // The header is invalidated too, so a full rebind here also refreshes it.
        this.headerView.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the header's LiveData observers follow this screen's lifecycle.
        this.headerView.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object obj) {
        if (17 != variableId) {
            return false;
        }
        this.viewModel = (ContentDetailsViewModel) obj;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(17);
        requestRebind();
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Local id 0 is the background LiveData, 1 the details field and 2 the header; only field
        // id 0 counts, and a true return lets the library schedule a pass.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                return onHeaderViewChanged(fieldId);
            }
            return onDetailsDataChanged(fieldId);
        }
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    public final boolean onDetailsDataChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    public final boolean onHeaderViewChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }
}
