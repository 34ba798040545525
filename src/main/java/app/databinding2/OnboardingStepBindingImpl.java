/*
 * Binds the onboarding profile-success screen to its view model. The profile name LiveData is
 * formatted into the title and body strings, the age group LiveData picks the header image, and
 * three taps move the view model to the Failed, Complete or Loading states. Each source of change
 * owns one bit in mDirtyFlags. executeBindings uses combined masks, so a change to one LiveData
 * recomputes only the views that depend on it. Observers are re-registered on each relevant pass,
 * and click listeners are attached only on the invalidate-all pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import callback.ClickListener;
import viewmodel.BaseViewModel;

import tv.sensical.android.R;

public final class OnboardingStepBindingImpl extends OnboardingStepBinding implements ClickListener.ClickCallback {

    /**
     * Slots 6 to 10 of the 11-slot array hold views found by id; slots 0 to 5 come from binding
     * tags.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.guideline1, 6);
        VIEW_IDS.put(R.id.guideline2, 7);
        VIEW_IDS.put(R.id.controlStepProgress, 8);
        VIEW_IDS.put(R.id.scrollView, 9);
        VIEW_IDS.put(R.id.tvReadyToAdd, 10);
    }
    // listeners
    public final ClickListener mCallback11;
    public final ClickListener mCallback12;
    /**
     * Source ids are 1 for the title (mCallback11), 2 for the next button (mCallback12) and 3 for
     * the subtitle (mCallback10); the field numbers do not match the ids.
     */
    public final ClickListener mCallback10;

    public OnboardingStepBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, VIEW_IDS));
    }
    /**
     * Slot 0 is the root ConstraintLayout; slots 4, 1, 3, 5 and 2 become buttonNext, imageHeader,
     * textTitle, textSubtitle and textBody.
     */
    private OnboardingStepBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.buttonNext.setTag(null);
        this.imageHeader.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.textTitle.setTag(null);
        this.textSubtitle.setTag(null);
        this.textBody.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback11 = new ClickListener(this, 1);
        mCallback12 = new ClickListener(this, 2);
        mCallback10 = new ClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is in every mask in executeBindings, so the first pass builds both
                // strings, loads the image and attaches the three listeners.
                mDirtyFlags = 0x8L;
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
            // 17 is the view model's variable id; bit 0x4 is part of both 0xd and 0xe, so a new
            // view model refreshes the texts and the image.
            if (17 == variableId) {
                this.mViewModel = (com.bravolor.mobile.layout.onboarding.OnBoardingProfileSuccessViewModel) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        // Local field 0 is profileNameLiveData (bit 0x1) and 1 is ageGroupLiveData (bit 0x2), the
        // same ids passed to updateLiveDataRegistration; returning true makes the base request a
        // rebind.
        switch (localFieldId) {
            case 0 :
                androidx.lifecycle.LiveData<?> viewModelProfileNameLiveData = (androidx.lifecycle.LiveData<?>) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                androidx.lifecycle.LiveData<?> viewModelAgeGroupLiveData = (androidx.lifecycle.LiveData<?>) object;
                return onChangeViewModelAgeGroupLiveData(fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, a change of the LiveData value itself, marks bit 0x2.
     */
    public final boolean onChangeViewModelAgeGroupLiveData(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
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
        com.bravolor.mobile.layout.onboarding.OnBoardingProfileSuccessViewModel viewModel = mViewModel;
        java.lang.String viewModelAgeGroupLiveDataGetValue = null;
        java.lang.String viewModelProfileNameLiveDataGetValue = null;
        java.lang.String textBodyResourcesGetStringRIdStep2SuccessTitleViewModelProfileNameLiveDataGetValue = null;
        java.lang.String textTitleResourcesGetStringRIdStep2SuccessDescriptionViewModelProfileNameLiveDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelProfileNameLiveData = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelAgeGroupLiveData = null;

        // 0xf is any bit at all. Inside it, 0xd = 0x8|0x4|0x1 drives the name path and 0xe =
        // 0x8|0x4|0x2 drives the age-group path.
        if ((dirtyFlags & 0xfL) != 0) {


            // E.g. a new profile name gives dirtyFlags 0x1: 0x1 & 0xd is nonzero, so both strings
            // are rebuilt, while 0x1 & 0xe is zero, so the header image is left alone.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.profileNameLiveData
                        viewModelProfileNameLiveData = viewModel.profileNameLiveData;
                    }
                // Runs even for a null view model, so the observer follows the current LiveData
                // and is dropped when there is none.
                updateLiveDataRegistration(0, viewModelProfileNameLiveData);


                // The name, possibly null, is then the format argument for both resources:
                // step_2_success_title goes to the body and step_2_success_description goes to the
                // title.
                if (viewModelProfileNameLiveData != null) {
                    // read viewModel.profileNameLiveData.getValue()
                    viewModelProfileNameLiveDataGetValue = viewModelProfileNameLiveData.getValue();
                }

                    // read textBody.getResources().getString(R.string.step_2_success_title, viewModelProfileNameLiveDataGetValue)
                    textBodyResourcesGetStringRIdStep2SuccessTitleViewModelProfileNameLiveDataGetValue = textBody.getResources().getString(R.string.step_2_success_title, viewModelProfileNameLiveDataGetValue);

                    // read textTitle.getResources().getString(R.string.step_2_success_description, viewModelProfileNameLiveDataGetValue)
                    textTitleResourcesGetStringRIdStep2SuccessDescriptionViewModelProfileNameLiveDataGetValue = textTitle.getResources().getString(R.string.step_2_success_description, viewModelProfileNameLiveDataGetValue);
            }
            // Age-group path, entered when bit 0x2, 0x4 or 0x8 is set.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ageGroupLiveData
                        viewModelAgeGroupLiveData = viewModel.ageGroupLiveData;
                    }
                updateLiveDataRegistration(1, viewModelAgeGroupLiveData);


                if (viewModelAgeGroupLiveData != null) {
                    // read viewModel.ageGroupLiveData.getValue()
                    viewModelAgeGroupLiveDataGetValue = viewModelAgeGroupLiveData.getValue();
                }
            }
        }
        // The listeners read mViewModel at tap time, so they are attached only on invalidate-all
        // and not again when the view model changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.buttonNext.setOnClickListener(mCallback12);
            this.textSubtitle.setOnClickListener(mCallback10);
            this.textTitle.setOnClickListener(mCallback11);
        }
        // A null age group value, from a null view model or LiveData, still reaches
        // loadCroppedImage.
        if ((dirtyFlags & 0xeL) != 0) {

            com.bravolor.common.ui.ImageBindings.loadCroppedImage(this.imageHeader, viewModelAgeGroupLiveDataGetValue);
        }
        // Only the body and title texts are bound here; the subtitle only gets a click listener.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textBody, textBodyResourcesGetStringRIdStep2SuccessTitleViewModelProfileNameLiveDataGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, textTitleResourcesGetStringRIdStep2SuccessDescriptionViewModelProfileNameLiveDataGetValue);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.setState(...)
        com.bravolor.mobile.layout.onboarding.ProfileState viewModelState = null;
        // viewModel
        BaseViewModel viewModel = mViewModel;



        // Each case checks the local copy for null first, so a tap before a view model is set does
        // nothing; 1 sets Failed, 2 sets Complete and 3 sets Loading.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelState = ((com.bravolor.mobile.layout.onboarding.ProfileState.Failed.INSTANCE));

                    viewModel.setState(viewModelState);
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelState = ((com.bravolor.mobile.layout.onboarding.ProfileState.Complete.INSTANCE));

                    viewModel.setState(viewModelState);
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelState = ((com.bravolor.mobile.layout.onboarding.ProfileState.Loading.INSTANCE));

                    viewModel.setState(viewModelState);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.profileNameLiveData
        flag 1 (0x2L): viewModel.ageGroupLiveData
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
