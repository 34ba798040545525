/*
 * Keeps four views in step with a RendaRiaViewModel. Two LiveData fields, accountLabel in observer
 * slot 0 and isExpanded in slot 1, feed onFieldChange, which sets bits 0x1 and 0x2; setVariable
 * sets 0x4 and invalidateAll sets 0x8. executeBindings takes and clears these bits under the lock,
 * then re-registers and re-reads only the LiveData whose bits are set. The click listeners are
 * attached only on a full refresh, since onClick reads the current view model when a click
 * happens.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;

import com.bravolor.common.ui.ImageBindings;
import com.bravolor.mobile.layout.rendaria.PrivacyPolicyContinuation;
import com.bravolor.mobile.layout.rendaria.ScreenEvent;
import com.bravolor.mobile.layout.rendaria.RendaRiaViewModel;
import kotlinx.coroutines.BuildersKt;
import com.google.android.material.button.MaterialButton;

import callback.ClickListener;
import viewmodel.BaseViewModel;
import tv.sensical.android.R;

/**
 * Binds the who-is-watching layout to a RendaRiaViewModel. Clicks on four views all come back
 * through onClick, keyed by the id given to each ClickListener.
 */
public final class RendaRiaBinding4 extends RendaRiaBinding implements ClickListener.ClickCallback {

    /**
     * tvTitleBig and recyclerView land in slots 6 and 7 of the eight-slot array; slots 0 to 5 are
     * found by their binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ClickListener mCallback3;
    public final ClickListener mCallback4;
    public final ClickListener mCallback5;
    public final ClickListener mCallback6;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.tvTitleBig, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
    }

    public RendaRiaBinding4(@NonNull final DataBindingComponent bindingComponent,
                                 @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private RendaRiaBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed LiveData slots, local field ids 0 and 1 in onFieldChange().
        super(bindingComponent, root, 2
                , (MaterialButton) bindings[4], (ImageView) bindings[2], (ImageView) bindings[1], null, (RecyclerView) bindings[7], (ConstraintLayout) bindings[0], (TextView) bindings[3], (TextView) bindings[5]);
        this.actionButton.setTag(null);
        this.primaryImage.setTag(null);
        this.secondaryImage.setTag(null);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback4 = new ClickListener(this, 4);
        // The ids route clicks: 1 from primaryImage and 2 from titleText both call toggleExpanded,
        // 3 from actionButton posts ScreenEvent.ShowPinGate, and 4 from subtitleText launches
        // PrivacyPolicyContinuation.
        mCallback5 = new ClickListener(this, 2);
        mCallback6 = new ClickListener(this, 3);
        mCallback3 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId) {
        // Each case rereads the view model and does nothing when it is null, so clicks that arrive
        // before setVariable are dropped.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                RendaRiaViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.toggleExpanded();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                BaseViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.postEvent(ScreenEvent.ShowPinGate.INSTANCE);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                RendaRiaViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Launched in the view model's own coroutine scope with default start, so the
                    // work is cancelled when the view model is cleared rather than being tied to
                    // this binding.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new PrivacyPolicyContinuation(viewModel).run(continuation));
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                RendaRiaViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.toggleExpanded();
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean vmIsExpanded = null;
        java.lang.String vmAccountLabel = null;
        // Holds the negation of isExpanded, the visibility passed for primaryImage.
        boolean vmIsExpandedViewVisibleRootEdBooleanFalseVmIsExpandedViewVisibleRootEdBooleanFalse1 = false;
        boolean vmIsExpandedViewVisibleRootEdBooleanFalse = false;
        LiveData<java.lang.Boolean> vmIsExpanded1 = null;
        RendaRiaViewModel viewModel = this.viewModel;
        LiveData<java.lang.String> vmAccountLabel2 = null;

        // 0xf is any of the four bits, and the nested checks pick the work: 0xd (0x1, 0x4, 0x8)
        // for accountLabel and 0xe (0x2, 0x4, 0x8) for isExpanded. For example a new view model
        // sets 0x4 and hits both, while an accountLabel update sets only 0x1 and redoes just that
        // branch.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.accountLabel
                        vmAccountLabel2 = viewModel.accountLabel;
                    }
                    // Moves slot 0's observer to the current LiveData. Later changes then reach
                    // onFieldChange() and set bit 0x1.
                    updateLiveDataRegistration(0, vmAccountLabel2);


                    if (vmAccountLabel2 != null) {
                        // read viewModel.accountLabel.getValue()
                        vmAccountLabel = vmAccountLabel2.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isExpanded
                        vmIsExpanded1 = viewModel.isExpanded;
                    }
                    // Same as slot 0 but for isExpanded; later changes come back through
                    // onChangeVmIsExpanded and set 0x2.
                    updateLiveDataRegistration(1, vmIsExpanded1);


                    // A missing LiveData or a null value unboxes to false, so primaryImage is then
                    // passed true and titleText false.
                    if (vmIsExpanded1 != null) {
                        // read viewModel.isExpanded.getValue()
                        vmIsExpanded = vmIsExpanded1.getValue();
                    }
                    // read ViewDataBinding.safeUnbox(viewModel.isExpanded.getValue())
                    vmIsExpandedViewVisibleRootEdBooleanFalse = ViewDataBinding.safeUnbox(vmIsExpanded);
                    // read !ViewDataBinding.safeUnbox(viewModel.isExpanded.getValue())
                    vmIsExpandedViewVisibleRootEdBooleanFalseVmIsExpandedViewVisibleRootEdBooleanFalse1 = ViewDataBinding.safeUnbox(!vmIsExpandedViewVisibleRootEdBooleanFalse);
            }
        }
        // Only 0x8 from invalidateAll attaches the listeners; a new view model needs no
        // reattaching because onClick reads the field at click time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.actionButton.setOnClickListener(mCallback6);
            this.primaryImage.setOnClickListener(mCallback3);
            this.titleText.setOnClickListener(mCallback5);
            this.subtitleText.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            ImageBindings.setViewVisible(this.primaryImage, vmIsExpandedViewVisibleRootEdBooleanFalseVmIsExpandedViewVisibleRootEdBooleanFalse1);
            ImageBindings.setViewVisible(this.titleText, vmIsExpandedViewVisibleRootEdBooleanFalse);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The accountLabel string itself is handed to loadCroppedImage for secondaryImage, and
            // a null label passes null.
            ImageBindings.loadCroppedImage(this.secondaryImage, vmAccountLabel);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces the initial -1 rather than ORing into it, so after construction only
                // 0x8 is pending, which still hits every mask in executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is accountLabel and slot 1 isExpanded; only fieldId 0 counts as a change, other
        // ids return false, and returning true lets the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeVmIsExpanded(fieldId);
        }
        return false;
    }

    /**
     * Handles slot 1 by setting 0x2 under the lock, so the next executeBindings redoes only the
     * isExpanded branch.
     */
    public final boolean onChangeVmIsExpanded(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }


    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 17 is the only variable handled; other ids return false and a value of another type
        // throws ClassCastException at the cast.
        if (17 == variableId) {
            this.viewModel = (RendaRiaViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(17);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
