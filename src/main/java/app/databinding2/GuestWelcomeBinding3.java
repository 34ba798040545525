/*
 * Binds the guest welcome screen to a WelcomeGuestViewModel: the view model's imageUrl LiveData is
 * observed and its value loaded as a cropped logo, and taps on the title and description views
 * move the view model to a new GuestState. New view models arrive through setVariable, LiveData
 * changes through onFieldChange, and full refreshes through invalidateAll, each setting a dirty
 * bit. executeBindings clears the bits under the lock, re-registers the LiveData and reloads the
 * image when any of them is set, and attaches the click listeners only on a full refresh.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import tv.sensical.android.R;
import callback.ClickListener;
import com.bravolor.common.ui.ImageBindings;
import com.bravolor.mobile.layout.welcome.guest.GuestState;
import com.bravolor.mobile.layout.welcome.guest.WelcomeGuestViewModel;

/**
 * Bits in mDirtyFlags: 1 means the imageUrl value changed, 2 means the view model was replaced,
 * and 4 is the full refresh set by invalidateAll(). Click ids: 1 is previousClickListener and 2 is
 * nextClickListener.
 */
public final class GuestWelcomeBinding3 extends GuestWelcomeBinding2 implements ClickListener.ClickCallback {
    /**
     * Gives the title and age-group views, which have ids but no expressions, slots 4 and 5 so
     * mapBindings can fill them in its 6-slot array.
     */
    public static final SparseIntArray SHIFT_ALL_ID_VIEW_MAP = new SparseIntArray();
    /**
     * Every bit stays set until invalidateAll() runs from the constructor and narrows the value to 4.
     */
    public long mDirtyFlags = -1L;
    public final ClickListener nextClickListener;
    public final ClickListener previousClickListener;

    static {
        SHIFT_ALL_ID_VIEW_MAP.put(R.id.tvTitle, 4);
        SHIFT_ALL_ID_VIEW_MAP.put(R.id.rvAgeGroup, 5);
    }

    public GuestWelcomeBinding3(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, SHIFT_ALL_ID_VIEW_MAP));
    }

    private GuestWelcomeBinding3(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout, 1 the title text, 2 the logo image and 3 the
        // description text.
        super(bindingComponent, view, (ImageView) bindings[2], (TextView) bindings[1], (TextView) bindings[3]);
        imageLogo.setTag(null);
        textTitle.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        textDescription.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Each listener calls back into onClick with its own id, so one method serves both views.
        nextClickListener = new ClickListener(this, 2);
        previousClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int i) {
        boolean state;
        // Id 1 (title tap) sets CompletedState and id 2 (description tap) sets IdleState; any
        // other id, or a null view model, does nothing.
        if (i != 1) {
            if (i == 2) {
                state = this.mViewModel != null;
                if (state) {
                    mViewModel.setState(GuestState.IdleState.INSTANCE);
                }
            }
        } else {
            state = this.mViewModel != null;
            if (state) {
                mViewModel.setState(GuestState.CompletedState.INSTANCE);
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            mDirtyFlags = 0;
        }
        WelcomeGuestViewModel viewModel = this.mViewModel;
        String str = null;
        // Mask 7 covers all three bits, so the image is reloaded after a LiveData change, a new
        // view model or a full refresh.
        long changedFlags = dirtyFlags & 7;
        if (changedFlags != 0) {
            LiveData imageUrlLive;
            if (viewModel != null) {
                imageUrlLive = viewModel.imageUrl;
            } else {
                imageUrlLive = null;
            }
            // Registering under local id 0 replaces any LiveData watched before, so a new view
            // model moves observation to its imageUrl; with a null view model nothing is watched
            // and the image is loaded with null. LiveData is only observed once a lifecycle owner
            // is set on the binding.
            updateLiveDataRegistration(0, imageUrlLive);
            if (imageUrlLive != null) {
                str = (String) imageUrlLive.getValue();
            }
        }
        if (changedFlags != 0) {
            ImageBindings.loadCroppedImage(this.imageLogo, str);
        }
        // The listeners are final and never change, so they are attached only on the full-refresh
        // bit 4.
        if ((dirtyFlags & 4) != 0) {
            textTitle.setOnClickListener(this.previousClickListener);
            textDescription.setOnClickListener(this.nextClickListener);
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int fieldId) {
        // Only local field 0, the imageUrl LiveData, with fieldId 0 marks bit 1; returning true
        // makes the library request a rebind.
        boolean dirty = true;
        if (i != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
                return dirty;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variable, Object obj) {
        boolean dirty = true;
        // Variable id 17 is the view model; any other id returns false so the caller knows it is
        // not part of this layout.
        if (17 == variable) {
            mViewModel = (WelcomeGuestViewModel) obj;
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            notifyPropertyChanged(17);
            requestRebind();
        } else {
            return false;
        }
        return dirty;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since bit 4 alone falls inside mask 7 and so already covers
            // the other two.
            mDirtyFlags = 4;
        }
        requestRebind();
    }
}
