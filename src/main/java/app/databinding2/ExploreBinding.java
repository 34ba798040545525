/*
 * Binds a guest welcome screen to its view model through eight click listeners and one LiveData.
 * Six image views either pick an age range or open live TV with a value of 2, 5 or 8, and the two
 * buttons send a completed or an idle state event; onClick maps each listener id to one of these
 * calls. The displayName LiveData, observed in slot 0, is passed to the header image loader. Dirty
 * bits are 0x1 for a displayName change, 0x2 for a new view model and 0x4 for full invalidation.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import callback.ClickListener;
import viewmodel.BaseViewModel;

import com.bravolor.common.ui.ImageBindings;
import com.bravolor.mobile.layout.welcome.guest.GuestState;
import com.bravolor.mobile.layout.welcome.guest.WelcomeGuestViewModel;

import tv.sensical.android.R;

public final class ExploreBinding extends WelcomeBaseBinding2 
    implements ClickListener.ClickCallback {

    /**
     * Maps layout ids to slots 10 to 21 of the mapBindings array; slots 0 to 9 hold the root,
     * seven image views and the two buttons.
     */
    public static final SparseIntArray VIEW_IDS;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before
     * the first pass.
     */
    public long mDirtyFlags = -1L;

    // listeners
    public final ClickListener clickListener7;
    public final ClickListener clickListener5;
    public final ClickListener clickListener3;
    public final ClickListener clickListener1;
    public final ClickListener clickListener6;
    public final ClickListener clickListener4;
    public final ClickListener clickListener2;
    public final ClickListener clickListener8;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.rlExplore, 10);
        VIEW_IDS.put(R.id.tvExplore, 11);
        VIEW_IDS.put(R.id.llOnDemand, 12);
        VIEW_IDS.put(R.id.tvPreschoolOnDemand, 13);
        VIEW_IDS.put(R.id.tvKidsOnDemand, 14);
        VIEW_IDS.put(R.id.tvBigKidsOnDemand, 15);
        VIEW_IDS.put(R.id.rlLive, 16);
        VIEW_IDS.put(R.id.tvWatchLive, 17);
        VIEW_IDS.put(R.id.llLive, 18);
        VIEW_IDS.put(R.id.tvSensicalJr, 19);
        VIEW_IDS.put(R.id.tvSensicalMakers, 20);
        VIEW_IDS.put(R.id.tvSensicalGaming, 21);
    }

    public ExploreBinding(DataBindingComponent bindingComponent, View root) {
        // The array of 22 covers slot indexes 0 to 21.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, null, VIEW_IDS));
    }

    private ExploreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order, so the buttons from
        // slots 8 and 9 come first.
        super(
                bindingComponent,
                root,
                (Button) bindings[8],
                (Button) bindings[9],
                (ImageView) bindings[4],
                (ImageView) bindings[3],
                (ImageView) bindings[2],
                (ImageView) bindings[7],
                (ImageView) bindings[5],
                (ImageView) bindings[1],
                (ImageView) bindings[6],
                (TextView) bindings[15],
                (TextView) bindings[14],
                (TextView) bindings[13],
                (TextView) bindings[21],
                (TextView) bindings[19],
                (TextView) bindings[20]
        );
        // views that have no field in the base binding
        RelativeLayout liveLayout = (RelativeLayout) bindings[18];
        RelativeLayout onDemandLayout = (RelativeLayout) bindings[12];
        RelativeLayout exploreLayout = (RelativeLayout) bindings[10];
        RelativeLayout watchLiveLayout = (RelativeLayout) bindings[16];
        TextView exploreText = (TextView) bindings[11];
        TextView watchLiveText = (TextView) bindings[17];
        // Clears the tags mapBindings matched these views by, once the views are held in fields.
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

        // Registers this binding on the root under R.id.dataBinding so it can be looked up from
        // the view.
        root.setTag(R.id.dataBinding, this);

        // Each listener carries the id that onClick switches on. executeBindings attaches ids 1 to
        // 3 to the preschool, kids and big kids on-demand images, ids 4 to 6 to the other three
        // image views, id 7 to the primary button and id 8 to the secondary button.
        this.clickListener7 = new ClickListener(this, 7);
        this.clickListener5 = new ClickListener(this, 5);
        this.clickListener3 = new ClickListener(this, 3);
        this.clickListener1 = new ClickListener(this, 1);
        this.clickListener6 = new ClickListener(this, 6);
        this.clickListener4 = new ClickListener(this, 4);
        this.clickListener2 = new ClickListener(this, 2);
        this.clickListener8 = new ClickListener(this, 8);

        // Sets 0x4 so the first executeBindings attaches all eight listeners.
        invalidateAll();
    }

    /**
     * Each case reads this.viewModel at click time and does nothing when it is null. For example,
     * listener 2 on the kids on-demand image calls selectAgeRange(5), while listener 5 calls
     * openLiveTv(5); ids outside 1 to 8 are ignored.
     */
    @Override
    public final void onClick(int i) {
        boolean isNullViewModel;
        boolean isNullViewModel_1;
        switch (i) {
            case 1:
                WelcomeGuestViewModel viewModel3 = this.viewModel;
                isNullViewModel = viewModel3 != null;
                if (!isNullViewModel) {
                    break;
                }
                viewModel3.selectAgeRange(2);
                break;
            case 2:
                WelcomeGuestViewModel viewModel4 = this.viewModel;
                isNullViewModel_1 = viewModel4 != null;
                if (!isNullViewModel_1) {
                    break;
                }
                viewModel4.selectAgeRange(5);
                break;
            case 3:
                WelcomeGuestViewModel viewModel5 = this.viewModel;
                isNullViewModel = viewModel5 != null;
                if (!isNullViewModel) {
                    break;
                }
                viewModel5.selectAgeRange(8);
                break;
            case 4:
                WelcomeGuestViewModel viewModel6 = this.viewModel;
                isNullViewModel = viewModel6 != null;
                if (!isNullViewModel) {
                    break;
                }
                viewModel6.openLiveTv(2);
                break;
            case 5:
                WelcomeGuestViewModel viewModel7 = this.viewModel;
                isNullViewModel = viewModel7 != null;
                if (!isNullViewModel) {
                    break;
                }
                viewModel7.openLiveTv(5);
                break;
            case 6:
                WelcomeGuestViewModel viewModel8 = this.viewModel;
                isNullViewModel = viewModel8 != null;
                if (!isNullViewModel) {
                    break;
                }
                viewModel8.openLiveTv(8);
                break;
            case 7:
                // Cases 7 and 8 differ only in the state object they send: the completed state
                // here, and the idle state for the secondary button.
                BaseViewModel viewModel9 = this.viewModel;
                isNullViewModel = viewModel9 != null;
                if (!isNullViewModel) {
                    break;
                }
                viewModel9.sendEvent(GuestState.CompletedState.INSTANCE);
                break;
            case 8:
                BaseViewModel viewModel10 = this.viewModel;
                isNullViewModel = viewModel10 != null;
                if (!isNullViewModel) {
                    break;
                }
                viewModel10.sendEvent(GuestState.IdleState.INSTANCE);
                break;
            default:
                break;
        }
    }

    @Override
    public final void executeBindings() {
        // Extract and copy the dirty flags before the block
        long flags;
        // Taking and clearing the bits under the lock keeps changes flagged during binding for the
        // next pass.
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        WelcomeGuestViewModel viewModel11 = this.viewModel;
        String displayNameValue = null;

        // Check for dirty flag combination 0x7L (7)
        if ((flags & 0x7L) != 0) {
            // Mask 0x7 matches any change. Slot 0 is re-pointed at the current view model's
            // displayName, so its emissions come back through onFieldChange with id 0.
            LiveData data = null;
            if (viewModel11 != null) {
                data = viewModel11.displayName;
            }
            this.updateLiveDataRegistration(0, data);
            // With no view model or no LiveData, the value stays null and the image loader
            // receives null.
            if (data != null) {
                displayNameValue = (String) data.getValue();
            }
        }

        // Check for dirty flag combination 0x4L (4)
        if ((flags & 0x4L) != 0) {
            // Only full invalidation (0x4) attaches listeners; a new view model (0x2) alone does
            // not, since the listeners read this.viewModel when clicked.
            this.primaryButton.setOnClickListener(this.clickListener7);
            this.secondaryButton.setOnClickListener(this.clickListener8);
            this.ivBigKidsOnDemand.setOnClickListener(this.clickListener3);
            this.ivKidsOnDemand.setOnClickListener(this.clickListener2);
            this.ivPreschoolOnDemand.setOnClickListener(this.clickListener1);
            this.ivSensicalGaming.setOnClickListener(this.clickListener6);
            this.ivSensicalJr.setOnClickListener(this.clickListener4);
            this.ivSensicalMakers.setOnClickListener(this.clickListener5);
        }
        
        // Uses the same mask as the read above, so displayNameValue is the value freshly read in
        // this pass.
        if ((flags & 0x7L) != 0) {
            ImageBindings.loadCroppedImage(this.headerImage, displayNameValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        boolean result;
        synchronized (this) {
            result = (this.mDirtyFlags != 0);
        }
        return result;
    }
    
    /**
     * Only id 17, the view model, is accepted. It sets 0x2, notifies property 17 and requests a
     * rebind, which re-reads displayName but leaves the listeners as they are.
     */
    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean z = false;
        if (17 == variableId) {
            this.viewModel = (com.bravolor.mobile.layout.welcome.guest.WelcomeGuestViewModel) value;
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }

            this.notifyPropertyChanged(17);
            this.requestRebind();
            z = true;
        }
        return z;
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object obj, int index) {
        // Only slot 0 (displayName) is observed. Index 0 on it sets 0x1 and returns true so the
        // parent schedules a rebind; any other combination returns false.
        if (fieldId != 0) {
            return false;
        }

        LiveData liveData = (LiveData) obj;
        if (index == 0) {
            boolean result = false;
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                result = true;
            }
            return result;
        }

        return false;
    }

    /**
     * Overwrites the bits with 0x4 instead of ORing them; every mask in executeBindings includes
     * 0x4, so the next pass redoes all binding.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }
}
