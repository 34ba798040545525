/*
 * Binds the my-stuff screen to a MyStuffViewModel, whose seven LiveData fields feed the labels,
 * the icon and the guest flag. Each LiveData is registered in its own observer slot and owns one
 * dirty bit: slot 0 actionLabel 0x1, slot 1 hintLabel 0x2, slot 2 countLabel 0x4, slot 3
 * statusLabel 0x8, slot 4 subtitleLabel 0x10, slot 5 isGuest 0x20, slot 6 iconUrl 0x40. A new view
 * model sets 0x80 and invalidateAll sets 0x100. A LiveData change reaches onFieldChange, which
 * sets only that slot's bit, and executeBindings then re-reads and rewrites only the views tied to
 * set bits. Clicks on the action button and footer return through onClick.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickListener;
import com.bravolor.common.ui.ImageBindings;
import com.bravolor.mobile.layout.mystuff.MyStuffViewModel;
import com.bravolor.mobile.layout.mystuff.RouteState;
import tv.sensical.android.R;

public final class MyStuffBinding3 extends MyStuffBinding implements ClickListener.ClickCallback {
    public static final SparseIntArray viewIndexMap;
    public long dirtyFlags;
    /**
     * Created with source id 1 and attached to actionButton, so its clicks reach onClick as 1.
     */
    public final ClickListener firstClickListener;
    /**
     * Source id 2, attached to footerText.
     */
    public final ClickListener secondClickListener;
    static {
        viewIndexMap = new SparseIntArray();
        MyStuffBinding3.viewIndexMap.put(R.id.clFavorites, 11);
        // clFavorites and clGuest are found by id into slots 11 and 12 of the 13-slot array.
        MyStuffBinding3.viewIndexMap.put(R.id.clGuest, 12);
    }

    public MyStuffBinding3(final androidx.databinding.DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, null, MyStuffBinding3.viewIndexMap));
    }

    // Receives the views found by mapping the layout once.
    private MyStuffBinding3(final androidx.databinding.DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // Slot order decides which view each superclass field holds. Slot 0, the ScrollView root,
        // is not passed on, but its tag is cleared below.
        super(bindingComponent, view, (Button)bindings[9], (ConstraintLayout)bindings[11], (ConstraintLayout)bindings[12], (ImageView)bindings[4], (RecyclerView)bindings[1], (TextView)bindings[2], (TextView)bindings[3], (TextView)bindings[5], (TextView)bindings[6], (TextView)bindings[7], (TextView)bindings[8], (TextView)bindings[10]);
        this.dirtyFlags = -1L;
        super.actionButton.setTag((Object)null);
        super.iconImage.setTag((Object)null);
        ((ScrollView)bindings[0]).setTag((Object)null);
        super.itemsRecyclerView.setTag((Object)null);
        super.headerText.setTag((Object)null);
        super.titleText.setTag((Object)null);
        super.subtitleText.setTag((Object)null);
        super.countText.setTag((Object)null);
        super.statusText.setTag((Object)null);
        super.hintText.setTag((Object)null);
        super.footerText.setTag((Object)null);
        view.setTag(R.id.dataBinding, (Object)this);
        // The listeners are created after the views are captured and before invalidateAll. Its
        // 0x100 bit is what attaches them in executeBindings.
        this.firstClickListener = new ClickListener(this, 1);
        this.secondClickListener = new ClickListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public final void onClick(final int sourceId) {
        // Both ids clear the session before sending a named route: 1 (actionButton) goes to
        // sign-up and 2 (footerText) to sign-in. A null view model or any other id does nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                final MyStuffViewModel viewModel = super.viewModel;
                if (viewModel != null) {
                    viewModel.authenticationManager.clearSession();
                    viewModel.sendEvent(new RouteState.Named("MAIN_TO_SIGN_IN"));
                }
            }
        }
        else {
            final MyStuffViewModel viewModel2 = super.viewModel;
            if (viewModel2 != null) {
                viewModel2.authenticationManager.clearSession();
                viewModel2.sendEvent(new RouteState.Named("MAIN_TO_SIGN_UP"));
            }
        }
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Reading and zeroing inside the lock means a LiveData change that lands mid-pass sets
            // a fresh bit for the next pass instead of being lost.
            this.dirtyFlags = 0L;
        }
        final MyStuffViewModel viewModel = super.viewModel;
        String subtitleLabel;
        String hintLabel;
        String countLabel;
        boolean guest;
        String statusLabel;
        String actionLabel;
        String iconUrl;
        boolean notGuest;
        // 0x1ff covers all nine bits. When none is set, every value stays null or false and
        // nothing below is written.
        if ((0x1ffL & dirtyFlags) != 0x0L) {
            // Each read mask is its own bit plus 0x80 and 0x100, for example 0x181 = 0x100 | 0x80
            // | 0x1. A new view model or a full rebind therefore re-reads every field, while a
            // single LiveData change re-reads only its own.
            if ((dirtyFlags & 0x181L) != 0x0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.actionLabel;
                }
                else {
                    data = null;
                }
                // Re-registering slot 0 on each read moves the observer to the current model's
                // LiveData. A null model passes null, so the old LiveData stops setting 0x1.
                this.updateLiveDataRegistration(0, data);
                if (data != null) {
                    actionLabel = (String)data.getValue();
                }
                else {
                    actionLabel = null;
                }
            }
            else {
                actionLabel = null;
            }
            if ((dirtyFlags & 0x182L) != 0x0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.hintLabel;
                }
                else {
                    data = null;
                }
                this.updateLiveDataRegistration(1, data);
                if (data != null) {
                    hintLabel = (String)data.getValue();
                }
                else {
                    hintLabel = null;
                }
            }
            else {
                hintLabel = null;
            }
            if ((dirtyFlags & 0x184L) != 0x0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.countLabel;
                }
                else {
                    data = null;
                }
                this.updateLiveDataRegistration(2, data);
                if (data != null) {
                    countLabel = (String)data.getValue();
                }
                else {
                    countLabel = null;
                }
            }
            else {
                countLabel = null;
            }
            if ((dirtyFlags & 0x188L) != 0x0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.statusLabel;
                }
                else {
                    data = null;
                }
                this.updateLiveDataRegistration(3, data);
                if (data != null) {
                    statusLabel = (String)data.getValue();
                }
                else {
                    statusLabel = null;
                }
            }
            else {
                statusLabel = null;
            }
            if ((dirtyFlags & 0x190L) != 0x0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.subtitleLabel;
                }
                else {
                    data = null;
                }
                this.updateLiveDataRegistration(4, data);
                if (data != null) {
                    subtitleLabel = (String)data.getValue();
                }
                else {
                    subtitleLabel = null;
                }
            }
            else {
                subtitleLabel = null;
            }
            if ((dirtyFlags & 0x1a0L) != 0x0L) {
                LiveData isGuest;
                if (viewModel != null) {
                    isGuest = viewModel.isGuest;
                }
                else {
                    isGuest = null;
                }
                this.updateLiveDataRegistration(5, isGuest);
                // safeUnbox turns a missing LiveData or a null value into false, so guest is false
                // and notGuest true until isGuest holds true.
                guest = ViewDataBinding.safeUnbox(isGuest != null ? (Boolean)isGuest.getValue() : null);
                notGuest = ViewDataBinding.safeUnbox(!guest);
            }
            else {
                guest = false;
                notGuest = false;
            }
            if ((dirtyFlags & 0x1c0L) != 0x0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.iconUrl;
                }
                else {
                    data = null;
                }
                this.updateLiveDataRegistration(6, data);
                if (data != null) {
                    iconUrl = (String)data.getValue();
                }
                else {
                    iconUrl = null;
                }
            }
            else {
                iconUrl = null;
            }
        }
        else {
            // These placeholders are never applied, because every write below is guarded by a
            // subset of the bits that were found clear.
            notGuest = false;
            iconUrl = null;
            countLabel = null;
            guest = false;
            actionLabel = null;
            statusLabel = null;
            hintLabel = null;
            subtitleLabel = null;
        }
        // The listeners depend on no data, so they are attached only on a pass carrying 0x100,
        // which only invalidateAll sets.
        if ((dirtyFlags & 0x100L) != 0x0L) {
            super.actionButton.setOnClickListener(this.firstClickListener);
            super.footerText.setOnClickListener(this.secondClickListener);
        }
        // Each write uses the same mask as the read that produced its value. Example: hintLabel
        // posts a value, onFieldChange(1, …, 0) sets 0x2, and the snapshot is 0x2. Only the 0x182
        // read runs and only hintText is rewritten, because 0x181 & 0x2 is 0.
        if ((dirtyFlags & 0x181L) != 0x0L) {
            TextViewBindingAdapter.setText(super.actionButton, actionLabel);
        }
        if ((dirtyFlags & 0x1c0L) != 0x0L) {
            ImageBindings.loadImageSized(super.iconImage, iconUrl);
        }
        // guest goes to itemsRecyclerView and its inverse to headerText and titleText, so the two
        // groups always get opposite flags.
        if ((0x1a0L & dirtyFlags) != 0x0L) {
            ImageBindings.setViewVisible(super.itemsRecyclerView, guest);
            ImageBindings.setViewVisible(super.headerText, notGuest);
            ImageBindings.setViewVisible(super.titleText, notGuest);
        }
        if ((0x190L & dirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setText(super.subtitleText, subtitleLabel);
        }
        if ((0x184L & dirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setText(super.countText, countLabel);
        }
        if ((0x188L & dirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setText(super.statusText, statusLabel);
        }
        if ((dirtyFlags & 0x182L) != 0x0L) {
            TextViewBindingAdapter.setText(super.hintText, hintLabel);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the whole word with 0x100 alone. Every read mask includes 0x100, so this
            // one bit rebinds every view and attaches the listeners.
            this.dirtyFlags = 256L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int fieldIndex, final Object object, final int fieldId) {
        // fieldIndex is the slot given to updateLiveDataRegistration, and each case sets that
        // slot's LiveData bit. For example, slot 2 (countLabel) goes through onPrimaryTextChanged
        // and sets 0x4.
        switch (fieldIndex) {
            default: {
                return false;
            }
            case 6: {
                final LiveData liveData = (LiveData)object;
                return this.onAvatarChanged(fieldId);
            }
            case 5: {
                final LiveData liveData2 = (LiveData)object;
                return this.onVisibilityChanged(fieldId);
            }
            case 4: {
                final LiveData liveData3 = (LiveData)object;
                return this.onQuaternaryTextChanged(fieldId);
            }
            case 3: {
                final LiveData liveData4 = (LiveData)object;
                return this.onTertiaryTextChanged(fieldId);
            }
            case 2: {
                final LiveData liveData5 = (LiveData)object;
                return this.onPrimaryTextChanged(fieldId);
            }
            case 1: {
                final LiveData liveData6 = (LiveData)object;
                return this.onSecondaryTextChanged(fieldId);
            }
            case 0: {
                final LiveData liveData7 = (LiveData)object;
                // Only fieldId 0 marks the slot dirty; any other id returns false and leaves the
                // flags untouched.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
        }
    }

    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        if (17 == variableId) {
            super.viewModel = (MyStuffViewModel)value;
            synchronized (this) {
                // 0x80 is in every read mask, so a new model re-reads and re-registers all seven
                // LiveData fields on the next pass.
                this.dirtyFlags |= 0x80L;
            }
            this.notifyPropertyChanged(17);
            this.requestRebind();
            return true;
        }
        return false;
    }

    /**
     * Slot 6, iconUrl: sets 0x40, which the 0x1c0 block reads.
     */
    public final boolean onAvatarChanged(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 2, countLabel: sets 0x4 for the 0x184 block.
     */
    public final boolean onPrimaryTextChanged(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3, statusLabel: sets 0x8 for the 0x188 block.
     */
    public final boolean onTertiaryTextChanged(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1, hintLabel: sets 0x2 for the 0x182 block.
     */
    public final boolean onSecondaryTextChanged(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 4, subtitleLabel: sets 0x10 for the 0x190 block.
     */
    public final boolean onQuaternaryTextChanged(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 5, isGuest: sets 0x20, which drives the three visibility updates in the 0x1a0 block.
     */
    public final boolean onVisibilityChanged(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }
}
