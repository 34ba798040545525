/*
 * Tracks what must be redrawn with a bit mask: setters and a LiveData observer OR bits into
 * mDirtyFlags, requestRebind schedules executeBindings, and executeBindings takes and clears the
 * mask under the lock and then updates only the views whose bits are set. Bit 0x1 means the
 * edit-mode LiveData changed, 0x2 that the presenter was set, 0x4 that the card view model was
 * set, and 0x8 a full refresh.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.bravolor.common.ui.ImageBindings;
import com.bravolor.mobile.ui.cards.presenters.KidsProfilePresenter;

import app.rendaria.RendaRiaAdapterConfig;
import app.model2.GroupUser;

/**
 * Binds a kids profile card to a KidsProfilePresenter and a RendaRiaAdapterConfig. The
 * binding is built from an array of roots, and roots[0] is used as the root.
 */
public final class KidsProfileBinding2 extends KidsProfileBinding {

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x8.
     */
    public long mDirtyFlags = -1L;

    public KidsProfileBinding2(@NonNull final DataBindingComponent bindingComponent,
                               @NonNull final View[] roots) {
        // Asks mapBindings for 5 slots with no id map, so the views are found by their binding
        // tags only.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 5, null, null));
    }

    private KidsProfileBinding2(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], (ImageView) bindings[0], (ImageView) bindings[4], (ImageView) bindings[1], (TextView) bindings[2]);
        this.primaryImage.setTag(null);
        this.secondaryImage.setTag(null);
        this.tertiaryImage.setTag(null);
        ((View) bindings[3]).setTag(null);
        this.titleText.setTag(null);
        // Tags every root with this binding so it can be looked up from any of them.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String kidProfileName = null;
        boolean cardViewModelEditMode = false;
        KidsProfilePresenter kidsProfilePresenter = mKidsProfilePresenter;
        java.lang.Boolean cardViewModelEditModeViewVisibleCardViewModelEditMode = null;
        LiveData<java.lang.Boolean> cardViewModelEditModeLiveData = null;
        java.lang.String kidProfileImageUrl = null;

        boolean cardViewModelCurrentUser = false;
        RendaRiaAdapterConfig cardViewModel = mCardViewModel;

        GroupUser kidProfile = null;

        // 0xa is the presenter bit (0x2) or a full refresh (0x8); a null presenter or profile
        // leaves name and image URL null, and those nulls are still written to the views below.
        if ((dirtyFlags & 0xaL) != 0) {



                if (kidsProfilePresenter != null) {
                    // read kidsProfilePresenter.kidProfile
                    kidProfile = kidsProfilePresenter.getKidProfile();
                }


                if (kidProfile != null) {
                    // read kidProfile.displayName
                    kidProfileName = kidProfile.getDisplayName();
                    // read kidProfile.avatarUrl
                    kidProfileImageUrl = kidProfile.getAvatarUrl();
                }
        }
        // 0xd is an edit-mode change (0x1), a new card view model (0x4) or a full refresh (0x8).
        if ((dirtyFlags & 0xdL) != 0) {



                if (cardViewModel != null) {
                    // read cardViewModel.editMode
                    cardViewModelEditModeLiveData = cardViewModel.getEditMode();
                }
                // Moves observer slot 0 to the current model's editMode LiveData so later changes
                // set 0x1; a null model passes null, which drops the registration.
                updateLiveDataRegistration(0, cardViewModelEditModeLiveData);


                // A missing LiveData or a null value unboxes to false, so secondaryImage is then
                // passed false for visibility.
                if (cardViewModelEditModeLiveData != null) {
                    // read cardViewModel.editMode.getValue()
                    cardViewModelEditModeViewVisibleCardViewModelEditMode = cardViewModelEditModeLiveData.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(cardViewModel.editMode.getValue())
                cardViewModelEditMode = ViewDataBinding.safeUnbox(cardViewModelEditModeViewVisibleCardViewModelEditMode);



            // Nested under 0xd because 0xc is a subset of it; when only 0x1 is set, as after an
            // edit-mode change, currentUser is not read and primaryImage's selected state is left
            // as it was.
            if ((dirtyFlags & 0xcL) != 0) {



                    if (cardViewModel != null) {
                        // read cardViewModel.currentUser
                        cardViewModelCurrentUser = cardViewModel.getCurrentUser();
                    }
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            ImageBindings.loadImageSized(this.primaryImage, kidProfileImageUrl);
            this.titleText.setText(kidProfileName);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.primaryImage.setSelected(cardViewModelCurrentUser);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            ImageBindings.setViewVisible(this.secondaryImage, cardViewModelEditMode);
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
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the edit-mode LiveData, is observed; a change there with fieldId 0 sets
        // 0x1, and returning true lets the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 15 stores the presenter and sets 0x2, id 1 goes through setCardViewModel, and any
        // other id returns false so the caller knows it was not handled; a value of the wrong type
        // throws ClassCastException at the cast.
        if (15 == variableId) {
            this.mKidsProfilePresenter = (KidsProfilePresenter) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(15);
            requestRebind();
        }
        else if (1 == variableId) {
            setCardViewModel((RendaRiaAdapterConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Public so the card view model can also be set directly; bit 0x4 makes the next
     * executeBindings redo the edit-mode registration and the current-user state.
     */
    public final void setCardViewModel(@Nullable RendaRiaAdapterConfig CardViewModel) {
        this.mCardViewModel = CardViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }
}
