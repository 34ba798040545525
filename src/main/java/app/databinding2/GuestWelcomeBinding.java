/*
 * Binds a welcome layout of two buttons and seven image views to a WelcomeGuestViewModel. The
 * constructor passes the mapped views to the superclass, clears their tags and creates eight
 * ClickListeners whose numbers come back through onClick, which calls a view model action chosen
 * by number. Three dirty bits drive executeBindings: 0x1 when the observed logo LiveData changes,
 * 0x2 when a view model is set and 0x4 for a full invalidation. The logo is reloaded for any of
 * them, while click listeners are attached only on 0x4.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.bravolor.common.ui.ImageBindings;
import com.bravolor.mobile.layout.welcome.guest.GuestState;
import com.bravolor.mobile.layout.welcome.guest.WelcomeGuestViewModel;

import callback.ClickListener;
import tv.sensical.android.R;
import viewmodel.BaseViewModel;

public final class GuestWelcomeBinding extends WelcomeBaseBinding2 implements ClickListener.ClickCallback {

    public final ClickListener sessionClick;
    public final ClickListener guestLoginClick;
    public final ClickListener exploreClick;
    public final ClickListener signupClick;
    public final ClickListener watchLiveClick;
    public final ClickListener helpClick;
    public final ClickListener aboutClick;
    public final ClickListener loginClick;

    public long dirtyFlags;

    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        // These two views are found by id instead of binding tags and take slots 10 and 11 of the
        // 12-slot array returned by mapBindings.
        viewIds.put(R.id.tvExplore, 10);
        viewIds.put(R.id.tvWatchLive, 11);
    }

    public GuestWelcomeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewIds));
    }

    // Takes the views mapped once from the layout
    private GuestWelcomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Buttons come from slots 8 and 9, and image views from slots 1 to 7 in the order listed;
        // the last six superclass parameters receive null.
        super(bindingComponent, root,
                (Button) bindings[8],
                (Button) bindings[9],
                (ImageView) bindings[4],
                (ImageView) bindings[3],
                (ImageView) bindings[2],
                (ImageView) bindings[7],
                (ImageView) bindings[5],
                (ImageView) bindings[1],
                (ImageView) bindings[6],
                null,
                null,
                null,
                null,
                null,
                null);
        // All bits are set until invalidateAll at the end of the constructor replaces them with
        // 0x4.
        this.dirtyFlags = -1;
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.ivBigKidsOnDemand.setTag(null);
        this.ivKidsOnDemand.setTag(null);
        this.ivPreschoolOnDemand.setTag(null);
        this.ivSensicalGaming.setTag(null);
        this.ivSensicalJr.setTag(null);
        this.headerImage.setTag(null);
        this.ivSensicalMakers.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.sessionClick = new ClickListener(this, 4);
        this.guestLoginClick = new ClickListener(this, 2);
        this.exploreClick = new ClickListener(this, 1);
        this.signupClick = new ClickListener(this, 7);
        this.watchLiveClick = new ClickListener(this, 5);
        this.helpClick = new ClickListener(this, 3);
        this.aboutClick = new ClickListener(this, 8);
        this.loginClick = new ClickListener(this, 6);
        this.invalidateAll();
    }

    /**
     * Each case reads the view model once, so the null check and the call see the same reference;
     * a tap before setVariable does nothing. The numbers in each case are passed to the view model
     * unchanged. Example: exploreClick, attached to ivPreschoolOnDemand, is number 1 and calls
     * selectAgeRange(2); signupClick, on primaryButton, is 7 and sets CompletedState.
     */
    @Override
    public final void onClick(int _internalCallbackNumber) {
        switch (_internalCallbackNumber) {
            case 1: {
                // localize variables for thread safety
                WelcomeGuestViewModel viewModel1 = viewModel;
                if(viewModel1 != null) {
                    viewModel1.selectAgeRange(2);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                WelcomeGuestViewModel viewModel2 = viewModel;
                if(viewModel2 != null) {
                    viewModel2.selectAgeRange(5);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                WelcomeGuestViewModel viewModel3 = viewModel;
                if(viewModel3 != null) {
                    viewModel3.selectAgeRange(8);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                WelcomeGuestViewModel viewModel4 = viewModel;
                if(viewModel4 != null) {
                    viewModel4.openLiveTv(2);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                WelcomeGuestViewModel viewModel5 = viewModel;
                if(viewModel5 != null) {
                    viewModel5.openLiveTv(5);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                WelcomeGuestViewModel viewModel6 = viewModel;
                if(viewModel6 != null) {
                    viewModel6.openLiveTv(8);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                BaseViewModel viewModel7 = viewModel;
                if(viewModel7 != null) {
                    viewModel7.setState(GuestState.CompletedState.instance);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                BaseViewModel viewModel8 = viewModel;
                if(viewModel8 != null) {
                    viewModel8.setState(GuestState.IdleState.instance);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Takes and clears the flags under the lock, so a change arriving during the pass schedules
     * another one. Example: setVariable sets 0x2; 0x2 & 0x7 is non-zero, so the logo LiveData is
     * re-registered under id 0 and reloaded, but 0x2 & 0x4 is zero, so the listeners stay as they
     * were.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        WelcomeGuestViewModel viewModel = this.viewModel;
        // viewModel.welcomeLogo value
        String viewModelWelcomeLogo = null;

        if ((dirtyFlags & 0x7L) != 0) {
            LiveData welcomeLogoData = viewModel != null ? viewModel.welcomeLogo : null;
            // Registering null when there is no view model drops the old observer; the logo then
            // stays null, and null is what reaches the image loader.
            updateLiveDataRegistration(0, welcomeLogoData);
            if (welcomeLogoData != null) {
                viewModelWelcomeLogo = (String) welcomeLogoData.getValue();
            }
        }
        // Only a full invalidation attaches the listeners, since they do not depend on the view
        // model.
        if ((dirtyFlags & 0x4L) != 0) {
            this.primaryButton.setOnClickListener(this.signupClick);
            this.secondaryButton.setOnClickListener(this.aboutClick);
            this.ivBigKidsOnDemand.setOnClickListener(this.helpClick);
            this.ivKidsOnDemand.setOnClickListener(this.guestLoginClick);
            this.ivPreschoolOnDemand.setOnClickListener(this.exploreClick);
            this.ivSensicalGaming.setOnClickListener(this.loginClick);
            this.ivSensicalJr.setOnClickListener(this.sessionClick);
            this.ivSensicalMakers.setOnClickListener(this.watchLiveClick);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ImageBindings.loadCroppedImage(this.headerImage, viewModelWelcomeLogo);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Assigns 0x4 rather than ORing it; 0x4 lies inside both masks of executeBindings, so the next
     * pass does all the work anyway.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Only local id 0, the logo LiveData, is ever registered; fieldId 0 means its value changed,
     * and returning true after setting 0x1 makes the framework request a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 17 is the view model; any other id returns false, so the caller knows this layout has no
     * such variable.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (17 == variableId) {
            this.viewModel = (WelcomeGuestViewModel) variable;
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(17);
            requestRebind();
            return true;
        }
        return false;
    }
}
