/*
 * Binds an account settings screen, made of seven included row bindings and a button, to an
 * AccountInfoViewModel. The constructor maps the views from the layout, adopts the rows as
 * contained bindings, creates one ClickListener per numbered callback and schedules a full bind.
 * Taps come back through onClick, which moves the view model to a state chosen by callback number.
 * Observed LiveData changes set bits in the shared dirtyFlags through onFieldChange.
 * executeBindings then takes and clears those bits under the lock, rereads only the values whose
 * masks match, pushes them into the rows and runs each row's own pending bindings.
 */
package app.databinding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.bravolor.mobile.layout.parentalzone.accountinfo.AccountInfoState;
import com.bravolor.mobile.layout.parentalzone.accountinfo.AccountInfoViewModel;

import callback.ClickListener;
import tv.sensical.android.R;
import viewmodel.BaseViewModel;

public final class AccountInfoBinding extends AccountInfoBinding4 implements ClickListener.ClickCallback {

    /**
     * Tells mapBindings which slots come from included layouts: slot 1, the LinearLayout, includes
     * the same row layout seven times into slots 3 to 9, which the constructor passes on as
     * CardInfoBinding rows.
     */
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIds;

    public final AppCompatButton saveButton;

    public final ClickListener fullNameClick;
    public final ClickListener emailPrefsClick;
    public final ClickListener changePinClick;
    public final ClickListener passwordClick;
    public final ClickListener phoneClick;
    public final ClickListener deleteAccountClick;
    public final ClickListener devicesClick;
    public final ClickListener logoutClick;
    public long dirtyFlags;

    static {
        // Sized 11 to match the bindings array that mapBindings builds, whose last slot comes from
        // viewIds.
        includes = new ViewDataBinding.IncludedLayouts(11);
        includes.setIncludes(
                1,
                new String[]{"row_parent_zone_sub_option", "row_parent_zone_sub_option", "row_parent_zone_sub_option", "row_parent_zone_sub_option", "row_parent_zone_sub_option", "row_parent_zone_sub_option", "row_parent_zone_sub_option"},
                new int[]{3, 4, 5, 6, 7, 8, 9},
                new int[]{R.layout.row_parent_zone_sub_option, R.layout.row_parent_zone_sub_option, R.layout.row_parent_zone_sub_option, R.layout.row_parent_zone_sub_option, R.layout.row_parent_zone_sub_option, R.layout.row_parent_zone_sub_option, R.layout.row_parent_zone_sub_option}
        );

        viewIds = new SparseIntArray();
        // The title view is found by its id rather than a binding tag and lands in slot 10.
        viewIds.put(R.id.tvTitle, 10);
    }

    public AccountInfoBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and returns the 11-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewIds));
    }

    // Takes the views mapped once from the layout
    private AccountInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands the included rows to the superclass in its parameter order; the sixth argument is
        // null, so that superclass slot gets no row here.
        super(bindingComponent, root,
                (CardInfoBinding) bindings[7],
                (CardInfoBinding) bindings[8],
                (CardInfoBinding) bindings[4],
                (CardInfoBinding) bindings[9],
                (CardInfoBinding) bindings[3],
                null,
                (CardInfoBinding) bindings[5],
                (CardInfoBinding) bindings[6]);
        // All bits are set during construction; invalidateAll at the end replaces them with the
        // single full-bind bit 0x1000.
        this.dirtyFlags = -1L;
        // Each non-null row becomes a contained binding, so a rebind request from the row is
        // forwarded to this binding.
        if(rowChangePin != null) {
            setContainedBinding(rowChangePin);
        }
        if(rowConnectedDevices != null) {
            setContainedBinding(rowConnectedDevices);
        }
        if(rowProfileName != null) {
            setContainedBinding(rowProfileName);
        }
        if(rowEmailPreferences != null) {
            setContainedBinding(rowEmailPreferences);
        }
        if(rowFullName != null) {
            setContainedBinding(rowFullName);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // Slot 2 is the button; its tag is cleared like the containers above, so the layout's
        // binding tags do not stay on the views.
        this.saveButton = (AppCompatButton) bindings[2];
        this.saveButton.setTag(null);
        if(rowPassword != null) {
            setContainedBinding(rowPassword);
        }
        if(rowPhone != null) {
            setContainedBinding(rowPhone);
        }
        // Tagging the root with this binding lets DataBindingUtil return this same instance for
        // the view later.
        root.setTag(R.id.dataBinding, this);
        // Each listener gets this binding and the callback number that onClick switches on; the
        // numbers do not follow field order, for example logoutClick is 2 and deleteAccountClick
        // is 8.
        this.fullNameClick = new ClickListener(this, 1);
        this.emailPrefsClick = new ClickListener(this, 7);
        this.changePinClick = new ClickListener(this, 5);
        this.passwordClick = new ClickListener(this, 3);
        this.phoneClick = new ClickListener(this, 4);
        this.deleteAccountClick = new ClickListener(this, 8);
        this.devicesClick = new ClickListener(this, 6);
        this.logoutClick = new ClickListener(this, 2);
        this.invalidateAll();
    }

    /**
     * Maps each callback number to one view model state; the views come from where executeBindings
     * attaches each listener: 1 full-name row to Verified, 2 profile-name row to Pending, 3
     * password row to Locked, 4 phone row to Disconnected, 5 change-PIN row to Suspended, 6
     * connected-devices row to Restored, 7 email-preferences row to Opened, 8 save button to
     * Closed. An unknown number, or a tap before a view model is set, does nothing.
     */
    @Override
    public final void onClick(int _internalCallbackNumber) {
        switch (_internalCallbackNumber) {
            case 1: {
                // localize variables for thread safety
                BaseViewModel viewModel1 = viewModel;
                if(viewModel1 != null) {
                    viewModel1.setState(AccountInfoState.Verified.INSTANCE);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                BaseViewModel viewModel2 = viewModel;
                if(viewModel2 != null) {
                    viewModel2.setState(AccountInfoState.Pending.INSTANCE);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                BaseViewModel viewModel3 = viewModel;
                if(viewModel3 != null) {
                    viewModel3.setState(AccountInfoState.Locked.INSTANCE);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                BaseViewModel viewModel4 = viewModel;
                if(viewModel4 != null) {
                    viewModel4.setState(AccountInfoState.Disconnected.INSTANCE);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                BaseViewModel viewModel5 = viewModel;
                if(viewModel5 != null) {
                    viewModel5.setState(AccountInfoState.Suspended.INSTANCE);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                BaseViewModel viewModel6 = viewModel;
                if(viewModel6 != null) {
                    viewModel6.setState(AccountInfoState.Restored.INSTANCE);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                BaseViewModel viewModel7 = viewModel;
                if(viewModel7 != null) {
                    viewModel7.setState(AccountInfoState.Opened.INSTANCE);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                BaseViewModel viewModel8 = viewModel;
                if(viewModel8 != null) {
                    viewModel8.setState(AccountInfoState.Closed.INSTANCE);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Each value block below is guarded by a mask made of its own LiveData bit plus 0x800 and
     * 0x1000. A new view model or a full invalidation therefore refreshes all four values, while a
     * single LiveData change refreshes only its own row.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives during this pass
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AccountInfoViewModel viewModel = this.viewModel;
        // viewModel.status value
        String viewModelStatus = null;
        // viewModel.pin value
        String viewModelPin = null;
        // viewModel.phoneNumber value
        String viewModelPhoneNumber = null;
        // viewModel.fullName value
        String viewModelFullName = null;
        // android.text.TextUtils.isEmpty(viewModel.fullName)
        boolean androidTextTextUtilsIsEmptyViewModelFullName = false;

        // 0x1d81 is the union of the inner masks: bits 0x1, 0x80, 0x100 and 0x400, the view model
        // bit 0x800 and the full-bind bit 0x1000. For example, after setVariable only 0x800 is
        // set; 0x800 & 0x1d81 is non-zero, so every inner block runs.
        if ((dirtyFlags & 0x1d81L) != 0) {

            if ((dirtyFlags & 0x1801L) != 0) {
                // With no view model the registration gets null, which drops any earlier observer
                // on that id, and the row later receives a null subtitle.
                LiveData statusData = viewModel != null ? viewModel.status : null;
                // Re-registering under id 0 moves the observer to the current LiveData. A later
                // change to it reaches onFieldChange() case 0 and sets bit 0x1.
                updateLiveDataRegistration(0, statusData);
                viewModelStatus = statusData != null ? (String) statusData.getValue() : null;
            }

            if ((dirtyFlags & 0x1880L) != 0) {
                LiveData pinData = viewModel != null ? viewModel.pin : null;
                // onFieldChange() routes id 7 to onEmailChanged, whose bit 0x80 is the one in this mask.
                updateLiveDataRegistration(7, pinData);
                viewModelPin = pinData != null ? (String) pinData.getValue() : null;
            }

            if ((dirtyFlags & 0x1900L) != 0) {
                LiveData phoneNumberData = viewModel != null ? viewModel.phoneNumber : null;
                // onFieldChange() routes id 8 to onSummaryChanged, whose bit 0x100 is the one in this mask.
                updateLiveDataRegistration(8, phoneNumberData);
                viewModelPhoneNumber = phoneNumberData != null ? (String) phoneNumberData.getValue() : null;
            }

            if ((dirtyFlags & 0x1c00L) != 0) {
                LiveData fullNameData = viewModel != null ? viewModel.fullName : null;
                // onFieldChange() routes id 10 to onEmailPrefsChanged, whose bit 0x400 is the one in this
                // mask.
                updateLiveDataRegistration(10, fullNameData);
                viewModelFullName = fullNameData != null ? (String) fullNameData.getValue() : null;

                // read android.text.TextUtils.isEmpty(viewModel.fullName)
                androidTextTextUtilsIsEmptyViewModelFullName = TextUtils.isEmpty(viewModelFullName);
                // These two bits are set on the local copy only, so they record the branch for
                // this pass and never reach the field.
                if(androidTextTextUtilsIsEmptyViewModelFullName) {
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                }
            }
        }
        // Full name title, falling back to the option label when no name is set
        String fullNameTitle = null;
        // Example: a full name of null or "" makes isEmpty true, so the row shows the string
        // resource label; a non-empty name is shown as is.
        if ((dirtyFlags & 0x1c00L) != 0) {
            if(androidTextTextUtilsIsEmptyViewModelFullName) {
                fullNameTitle = getRoot().getResources().getString(R.string.account_info_option_full_name);
            }
            else {
                fullNameTitle = viewModelFullName;
            }
        }

        // Only invalidateAll sets 0x1000, so listeners and the fixed resource titles and subtitles
        // are applied once per full invalidation and are left alone when only the view model
        // changes.
        if ((dirtyFlags & 0x1000L) != 0) {
            rowChangePin.getRoot().setOnClickListener(this.changePinClick);
            rowChangePin.setTitle(getRoot().getResources().getString(R.string.account_info_option_change_pin));
            rowConnectedDevices.getRoot().setOnClickListener(this.devicesClick);
            rowConnectedDevices.setTitle(getRoot().getResources().getString(R.string.account_info_option_connected_devices));
            rowProfileName.getRoot().setOnClickListener(this.logoutClick);
            rowEmailPreferences.getRoot().setOnClickListener(this.emailPrefsClick);
            rowEmailPreferences.setChecked(Boolean.TRUE);
            rowEmailPreferences.setSubtitle(getRoot().getResources().getString(R.string.account_info_summary_email_preferences));
            rowEmailPreferences.setTitle(getRoot().getResources().getString(R.string.account_info_option_email_preferences));
            rowFullName.getRoot().setOnClickListener(this.fullNameClick);
            this.saveButton.setOnClickListener(this.deleteAccountClick);
            rowPassword.getRoot().setOnClickListener(this.passwordClick);
            rowPassword.setTitle(getRoot().getResources().getString(R.string.account_info_option_password));
            rowPhone.getRoot().setOnClickListener(this.phoneClick);
            rowPhone.setSubtitle(getRoot().getResources().getString(R.string.account_info_summary_phone));
        }

        // Each row update reuses the mask of the block that read its value, so a row is set only
        // when that value was freshly read.
        if ((dirtyFlags & 0x1801L) != 0) {
            rowConnectedDevices.setSubtitle(viewModelStatus);
        }

        if ((dirtyFlags & 0x1880L) != 0) {
            rowProfileName.setTitle(viewModelPin);
        }

        if ((dirtyFlags & 0x1c00L) != 0) {
            rowFullName.setTitle(fullNameTitle);
        }

        if ((dirtyFlags & 0x1900L) != 0) {
            rowPhone.setTitle(viewModelPhoneNumber);
        }
        // Rows are bound after their titles, subtitles and listeners are set, so they draw the new
        // values in this same pass.
        executeBindingsOn(rowFullName);
        executeBindingsOn(rowProfileName);
        executeBindingsOn(rowPassword);
        executeBindingsOn(rowPhone);
        executeBindingsOn(rowChangePin);
        executeBindingsOn(rowConnectedDevices);
        executeBindingsOn(rowEmailPreferences);
    }

    /**
     * True if this binding has any dirty bit or any of the seven rows has pending work; only this
     * binding's own flags are read under the lock.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if(rowFullName.hasPendingBindings()) {
            return true;
        }
        if(rowProfileName.hasPendingBindings()) {
            return true;
        }
        if(rowPassword.hasPendingBindings()) {
            return true;
        }
        if(rowPhone.hasPendingBindings()) {
            return true;
        }
        if(rowChangePin.hasPendingBindings()) {
            return true;
        }
        if(rowConnectedDevices.hasPendingBindings()) {
            return true;
        }
        if(rowEmailPreferences.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigns 0x1000 rather than ORing it: every mask in executeBindings contains that bit, so the
     * next pass rebinds everything anyway. The rows are invalidated too, then one rebind is
     * requested.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1000L;
        }
        rowFullName.invalidateAll();
        rowProfileName.invalidateAll();
        rowPassword.invalidateAll();
        rowPhone.invalidateAll();
        rowChangePin.invalidateAll();
        rowConnectedDevices.invalidateAll();
        rowEmailPreferences.invalidateAll();
        requestRebind();
    }

    /**
     * Called with the local id an observer was registered under and the changed property id, where
     * 0 means the whole value changed. executeBindings registers LiveData under ids 0, 7, 8 and
     * 10. For id n the recorded bit is 1 shifted left by n, for example id 6 gives 0x40. Returning
     * true makes the framework request a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onStatusChanged(fieldId);
            case 2 :
                return onPinChanged(fieldId);
            case 3 :
                return onPasswordChanged(fieldId);
            case 4 :
                return onNameChanged(fieldId);
            case 5 :
                return onDevicesChanged(fieldId);
            case 6 :
                return onPhoneChanged(fieldId);
            case 7 :
                return onEmailChanged(fieldId);
            case 8 :
                return onSummaryChanged(fieldId);
            case 9 :
                return onSubtitleChanged(fieldId);
            case 10 :
                return onEmailPrefsChanged(fieldId);
            default:
                return false;
        }
    }

    /**
     * Id 17 is the view model: bit 0x800 makes the next pass reread and re-register all four
     * LiveData values. Any other id returns false, so the caller knows this layout does not use
     * it.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (17 == variableId) {
            this.viewModel = (AccountInfoViewModel) variable;
            synchronized(this) {
                dirtyFlags |= 0x800L;
            }
            notifyPropertyChanged(17);
            requestRebind();
            return true;
        }
        return false;
    }

    /**
     * Each handler below sets its one bit only for fieldId 0, meaning the whole value changed, and
     * otherwise reports that nothing changed.
     */
    public final boolean onPhoneChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    public final boolean onNameChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onPinChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onDevicesChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onStatusChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onPasswordChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onSubtitleChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    public final boolean onEmailChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    public final boolean onEmailPrefsChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    public final boolean onSummaryChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Rows get the same owner, so the LiveData they observe follows the same lifecycle as this
     * binding's own observers.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        rowFullName.setLifecycleOwner(lifecycleOwner);
        rowProfileName.setLifecycleOwner(lifecycleOwner);
        rowPassword.setLifecycleOwner(lifecycleOwner);
        rowPhone.setLifecycleOwner(lifecycleOwner);
        rowChangePin.setLifecycleOwner(lifecycleOwner);
        rowConnectedDevices.setLifecycleOwner(lifecycleOwner);
        rowEmailPreferences.setLifecycleOwner(lifecycleOwner);
    }
}
