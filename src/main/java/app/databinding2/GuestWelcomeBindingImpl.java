/*
 * Binds the guest welcome screen to a WelcomeGuestViewModel. The view model's displayName LiveData
 * feeds the logo image, and taps on the title and description change the view model's state.
 * Setting the view model, a LiveData change and invalidateAll each set a bit in mDirtyFlags, and
 * each leads to executeBindings. That pass re-registers the LiveData observer and pushes the
 * current value. The click listeners are attached on the invalidate-all pass and call back into
 * onClick with their source ids.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import callback.ClickListener;
import viewmodel.BaseViewModel;

import tv.sensical.android.R;

public final class GuestWelcomeBindingImpl extends GuestWelcomeBinding2 implements ClickListener.ClickCallback {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        // Adds three views found by id to slots 4 to 6 of the seven-slot array that mapBindings
        // fills.
        VIEW_IDS.put(R.id.glVertical, 4);
        VIEW_IDS.put(R.id.tvTitle, 5);
        VIEW_IDS.put(R.id.rvAgeGroup, 6);
    }
    // listeners
    public final ClickListener mCallback1;
    /**
     * Source ids tell onClick which view was tapped: 1 is the title, 2 is the description.
     */
    public final ClickListener mCallback2;

    public GuestWelcomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
    }
    /**
     * Slot 0 is the root ConstraintLayout; slots 2, 3 and 1 become imageLogo, textDescription and
     * textTitle.
     */
    private GuestWelcomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.imageLogo.setTag(null);
        this.textDescription.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.textTitle.setTag(null);
        // Stores this binding on the root under the keyed tag R.id.dataBinding, so the binding can
        // be found from the view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit; both masks below include it, so the first pass
                // loads the image and attaches both listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // 17 is the view model's variable id; bit 0x2 records the new view model, which the
            // 0x7 mask picks up.
            if (17 == variableId) {
                this.mViewModel = (com.bravolor.mobile.layout.welcome.guest.WelcomeGuestViewModel) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                notifyPropertyChanged(17);
                super.requestRebind();
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the displayName LiveData registered in executeBindings. A change with
        // field id 0 sets bit 0x1 and returns true, which makes the base request a rebind.
        switch (localFieldId) {
            case 0 :
                androidx.lifecycle.LiveData<?> viewModelDisplayName = (androidx.lifecycle.LiveData<?>) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bravolor.mobile.layout.welcome.guest.WelcomeGuestViewModel viewModel = mViewModel;
        java.lang.String viewModelDisplayNameGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDisplayName = null;

        // Mask 0x7 covers displayName, the view model and invalidate-all; e.g. a new LiveData
        // value gives 0x1, and the value is read again.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.displayName
                    viewModelDisplayName = viewModel.displayName;
                }
            // Runs even for a null view model, so the observer moves to the current LiveData, or
            // is dropped when there is none, and the old one stops marking bit 0x1.
            updateLiveDataRegistration(0, viewModelDisplayName);


            if (viewModelDisplayName != null) {
                // read viewModel.displayName.getValue()
                viewModelDisplayNameGetValue = viewModelDisplayName.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null view model or LiveData passes null to loadCroppedImage.
            com.bravolor.common.ui.ImageBindings.loadCroppedImage(this.imageLogo, viewModelDisplayNameGetValue);
        }
        // Only the invalidate-all bit attaches listeners. A view model change alone skips this,
        // which is harmless because onClick reads mViewModel at tap time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.textDescription.setOnClickListener(mCallback2);
            this.textTitle.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        BaseViewModel viewModel = mViewModel;
        // viewModel.setState(...)
        com.bravolor.mobile.layout.welcome.guest.GuestState viewModelState = null;



        // Each case checks the local copy for null, so a tap before a view model is set does
        // nothing; source 1 sets IdleState and source 2 sets CompletedState.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelState = ((com.bravolor.mobile.layout.welcome.guest.GuestState.IdleState.INSTANCE));

                    viewModel.setState(viewModelState);
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelState = ((com.bravolor.mobile.layout.welcome.guest.GuestState.CompletedState.INSTANCE));

                    viewModel.setState(viewModelState);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.displayName
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
