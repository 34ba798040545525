/*
 * Binds an account-info screen to an AccountInfoViewModel and to click handlers; the screen has
 * seven included option rows, a back button and a primary button. Shared state is dirtyFlags,
 * guarded by this object's lock: setVariable, invalidateAll and the onFieldChange handlers set
 * bits, and executeBindings takes and clears them. It rereads only the LiveData values whose mask
 * holds a set bit. LiveData in observer slots 0, 7, 8 and 10 supply row titles and one subtitle,
 * while a full rebind (bit 0x1000) attaches listeners and fixed strings. Clicks come back through
 * ClickListener ids 1 to 9 into onClick, which navigates back or sets an AccountInfoState on the
 * view model, and invalidation, lifecycle owner and execution are passed on to the contained row
 * bindings.
 */
package app.databinding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.bravolor.mobile.layout.parentalzone.accountinfo.AccountInfoState;
import com.bravolor.mobile.layout.parentalzone.accountinfo.AccountInfoViewModel;

import viewmodel.BaseViewModel;
import viewmodel.NavigationViewModel;
import callback.ClickListener;
import tv.sensical.android.R;

public final class AccountInfoBinding5 extends AccountInfoBinding4 implements ClickListener.ClickCallback {
    /**
     * Maps the ids of views that mapBindings finds by id instead of by tag to their slot in the
     * bindings array; filled in the static block.
     */
    public static final SparseIntArray viewIndices;
    /**
     * Describes the seven row layouts included in this layout and the slots they take; filled in
     * the static block.
     */
    public static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Starts as -1 (all bits set) and is replaced by 0x1000 when the constructor calls
     * invalidateAll. Bits 0x1, 0x80, 0x100 and 0x400 come from LiveData slots 0, 7, 8 and 10,
     * 0x800 from a new view model and 0x1000 from full invalidation; every read and write happens
     * under synchronized(this).
     */
    public long dirtyFlags = -1;

    /**
     * Assigned from bindings slot 3 in the constructor and given the listener with id 9 in the
     * full-rebind pass.
     */
    public final AppCompatButton primaryButton;
    /**
     * Each listener carries the id that onClick switches on; all are built once in the constructor
     * and attached only when bit 0x1000 is set.
     */
    public final ClickListener connectedDevicesClickListener;
    public final ClickListener phoneClickListener;
    public final ClickListener deleteAccountClickListener;
    public final ClickListener backClickListener;
    public final ClickListener emailPreferencesClickListener;
    public final ClickListener changePinClickListener;
    public final ClickListener passwordClickListener;
    public final ClickListener fullNameClickListener;
    public final ClickListener logoutClickListener;

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together under the lock, so a bit set by another thread
        // after this point stays for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Row values start null and stay null when the view model or its LiveData is null, or when
        // their mask is not hit.
        String textViewRow7Title = null;
        boolean flag7Empty = false;
        java.lang.String textViewSubtitle = null;
        AccountInfoViewModel viewModel = this.viewModel;
        java.lang.String textViewSubtitle1 = null;
        java.lang.String textViewRow10Title = null;
        // 0x1d81 is the union of the four masks below, so the view model is read only when one of
        // them has a bit set. For example, a change in slot 10 alone sets 0x400, which hits only
        // the 0x1c00 block.
        if ((dirtyFlags & 0x1d81L) != 0) {



                if ((dirtyFlags & 0x1801L) != 0) {

                    // With no view model the slot is registered with null and the subtitle stays
                    // null.
                    LiveData connectedDevices = viewModel != null ? viewModel.connectedDevices : null;
                    // The slot numbers used here (0, 7, 8, 10) are the cases in onFieldChange() that set this
                    // field's bit (0x1, 0x80, 0x100, 0x400); they must stay in step.
                    updateLiveDataRegistration(0, connectedDevices);


                    // getValue can still return null before the LiveData is first set; the row
                    // then gets a null subtitle.
                    if (connectedDevices != null) {
                        textViewSubtitle = (String) connectedDevices.getValue();
                    }
                }
                if ((dirtyFlags & 0x1880L) != 0) {


                        LiveData profileName = viewModel != null ? viewModel.profileName : null;
                        updateLiveDataRegistration(7, profileName);


                        if (profileName != null) {

                            textViewSubtitle1 = (String) profileName.getValue();
                        }
                    }
                if ((dirtyFlags & 0x1900L) != 0) {


                        // The phone number value becomes the phone row's title, not its subtitle,
                        // which holds a fixed string set in the 0x1000 pass.
                        LiveData phoneNumber = viewModel != null ? viewModel.phoneNumber : null;
                        updateLiveDataRegistration(8, phoneNumber);


                        if (phoneNumber != null) {

                            textViewRow10Title = (String) phoneNumber.getValue();
                        }
                    }
                if ((dirtyFlags & 0x1c00L) != 0) {


                        // The display-name value becomes the full-name row's title.
                        LiveData displayName = viewModel != null ? viewModel.displayName : null;
                        updateLiveDataRegistration(10, displayName);


                        if (displayName != null) {

                            textViewRow7Title = (String) displayName.getValue();
                        }


                        // TextUtils.isEmpty is true for null as well as "", so a missing view
                        // model, an unset value and an empty name all fall back to the label
                        // below. Example: a value of "" makes flag7Empty true and the title
                        // becomes the account_info_option_full_name string.
                        flag7Empty = TextUtils.isEmpty(textViewRow7Title);
                        if((dirtyFlags & 0x1c00L)!=0) {


                                if(flag7Empty) {

                                        dirtyFlags |= 0x4000L;
                                }
                                else {

                                        dirtyFlags |= 0x2000L;
                                }
                            }


                        if (flag7Empty) {

                            textViewRow7Title = getRoot().getResources().getString(R.string.account_info_option_full_name);
                        }
                    }
            }
        // Runs only after invalidateAll, since nothing else sets 0x1000; listeners and fixed
        // strings don't depend on the view model and are set once per full rebind. The
        // profile-name row gets the listener with id 3, and the email-preferences row is always
        // shown checked.
        if ((dirtyFlags & 0x1000L) != 0) {


                this.rowChangePin.getRoot().setOnClickListener(this.changePinClickListener);
                this.rowChangePin.setTitle(getRoot().getResources().getString(R.string.account_info_option_change_pin));
                this.rowConnectedDevices.getRoot().setOnClickListener(this.connectedDevicesClickListener);
                this.rowConnectedDevices.setTitle(getRoot().getResources().getString(R.string.account_info_option_connected_devices));
                this.rowProfileName.getRoot().setOnClickListener(this.deleteAccountClickListener);
                this.rowEmailPreferences.getRoot().setOnClickListener(this.emailPreferencesClickListener);
                this.rowEmailPreferences.setChecked(true);
                this.rowEmailPreferences.setSubtitle(getRoot().getResources().getString(R.string.account_info_summary_email_preferences));
                this.rowEmailPreferences.setTitle(getRoot().getResources().getString(R.string.account_info_option_email_preferences));
                this.rowFullName.getRoot().setOnClickListener(this.fullNameClickListener);
                this.backButton.setOnClickListener(this.backClickListener);
                this.primaryButton.setOnClickListener(this.logoutClickListener);
                this.rowPassword.getRoot().setOnClickListener(this.passwordClickListener);
                this.rowPassword.setTitle(getRoot().getResources().getString(R.string.account_info_option_password));
                this.rowPhone.getRoot().setOnClickListener(this.phoneClickListener);
                this.rowPhone.setSubtitle(getRoot().getResources().getString(R.string.account_info_summary_phone));
            }
        // These setters use the same masks as the reads above, so a row receives its value, even
        // null, exactly when that value was reread.
        if ((dirtyFlags & 0x1801L) != 0) {


                this.rowConnectedDevices.setSubtitle(textViewSubtitle);
            }
        if ((dirtyFlags & 0x1880L) != 0) {


                this.rowProfileName.setTitle(textViewSubtitle1);
            }
        if ((dirtyFlags & 0x1c00L) != 0) {


                this.rowFullName.setTitle(textViewRow7Title);
            }
        if ((dirtyFlags & 0x1900L) != 0) {


                this.rowPhone.setTitle(textViewRow10Title);
            }
        // Each contained row binding is run now, so titles and subtitles pushed above show in this
        // same pass rather than waiting for the row's own scheduled rebind.
        executeBindingsOn(this.rowFullName);
        executeBindingsOn(this.rowProfileName);
        executeBindingsOn(this.rowPassword);
        executeBindingsOn(this.rowPhone);
        executeBindingsOn(this.rowChangePin);
        executeBindingsOn(this.rowConnectedDevices);
        executeBindingsOn(this.rowEmailPreferences);
    }

    /**
     * mapBindings walks the layout once and fills 12 slots: 0 root, 1 back button, 2 options
     * layout, 3 primary button, 4 to 10 the included rows and 11 the title view.
     */
    public AccountInfoBinding5(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewIndices));
    }

    // The layout's views are mapped once and handed on to the superclass from here.
    private AccountInfoBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // The superclass receives the seven row bindings from slots 4 to 10 and the back button
        // from slot 1, in the order its constructor expects.
        super(bindingComponent, root, (CardInfoBinding) bindings[8], (CardInfoBinding) bindings[9], (CardInfoBinding) bindings[5], (CardInfoBinding) bindings[10], (CardInfoBinding) bindings[4], (AppCompatImageButton) bindings[1], (CardInfoBinding) bindings[6], (CardInfoBinding) bindings[7]);

        // setContainedBinding ties each row binding to this one; a null row is skipped.
        if(this.rowChangePin!=null) {


                setContainedBinding(this.rowChangePin);
            }
        if(this.rowConnectedDevices!=null) {


                setContainedBinding(this.rowConnectedDevices);
            }
        if(this.rowProfileName!=null) {


                setContainedBinding(this.rowProfileName);
            }
        if(this.rowEmailPreferences!=null) {


                setContainedBinding(this.rowEmailPreferences);
            }
        if(this.rowFullName!=null) {


                setContainedBinding(this.rowFullName);
            }
        // Clears the tags that mapBindings used to locate these views, now that mapping is done.
        this.backButton.setTag(null);
        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        LinearLayout optionsLayout = (LinearLayout) bindings[2];
        optionsLayout.setTag(null);
        this.primaryButton = (AppCompatButton) bindings[3];
        this.primaryButton.setTag(null);
        if(this.rowPassword!=null) {


                setContainedBinding(this.rowPassword);
            }
        if(this.rowPhone!=null) {


                setContainedBinding(this.rowPhone);
            }
        // Storing this binding under R.id.dataBinding lets it be found again from the root view.
        root.setTag(R.id.dataBinding, this);
        // The second argument is the id passed back to onClick and must match its cases: 1 back, 2
        // full name, 3 profile row, 4 password, 5 phone, 6 change PIN, 7 connected devices, 8
        // email preferences, 9 primary button.
        connectedDevicesClickListener = new ClickListener(this, 7);
        phoneClickListener = new ClickListener(this, 5);
        deleteAccountClickListener = new ClickListener(this, 3);
        backClickListener = new ClickListener(this, 1);
        emailPreferencesClickListener = new ClickListener(this, 8);
        changePinClickListener = new ClickListener(this, 6);
        passwordClickListener = new ClickListener(this, 4);
        fullNameClickListener = new ClickListener(this, 2);
        logoutClickListener = new ClickListener(this, 9);
        // invalidateAll() comes last, so the full-rebind bit is set only once every listener field is
        // assigned.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Returns true on this binding's own flags first, then on the first row that reports
        // pending work, in row order.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.rowFullName.hasPendingBindings()) {

            return true;
        }
        if (this.rowProfileName.hasPendingBindings()) {

            return true;
        }
        if (this.rowPassword.hasPendingBindings()) {

            return true;
        }
        if (this.rowPhone.hasPendingBindings()) {

            return true;
        }
        if (this.rowChangePin.hasPendingBindings()) {

            return true;
        }
        if (this.rowConnectedDevices.hasPendingBindings()) {

            return true;
        }
        if (this.rowEmailPreferences.hasPendingBindings()) {

            return true;
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops nothing, because 0x1000 is in every mask that executeBindings()
            // tests.
            dirtyFlags = 0x1000L;
        }
        // Rows are invalidated too, so their fixed titles and state are rebuilt along with this
        // binding's 0x1000 pass; requestRebind then schedules executeBindings.
        this.rowFullName.invalidateAll();
        this.rowProfileName.invalidateAll();
        this.rowPassword.invalidateAll();
        this.rowPhone.invalidateAll();
        this.rowChangePin.invalidateAll();
        this.rowConnectedDevices.invalidateAll();
        this.rowEmailPreferences.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object object, int fieldId) {
        // Slot i sets bit 1 << i; for example, slot 8 sets 0x100 and slot 10 sets 0x400.
        // executeBindings registers LiveData only in slots 0, 7, 8 and 10, and an unknown slot
        // returns false.
        switch (i) {
            case 0:
                boolean changed = false;
                // Only field id 0, the id a LiveData value change reports, marks the slot dirty;
                // other ids return false and change nothing.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            case 1:
                return onRow1(fieldId);
            case 2:
                return onRow2(fieldId);
            case 3:
                return onRow3(fieldId);
            case 4:
                return onRow4(fieldId);
            case 5:
                return onRow5(fieldId);
            case 6:
                return onRow6(fieldId);
            case 7:
                return onProfileName(fieldId);
            case 8:
                return onPhoneNumber(fieldId);
            case 9:
                return onRow9(fieldId);
            case 10:
                return onDisplayName(fieldId);
            default:
                return false;
        }
    }

    @Override
    public final void onClick(int i) {
        // callbackArg_0 becomes true only when the view model is non-null, so a click with no view
        // model does nothing. Each case reads the field at click time, so a view model set later
        // is used without a rebind.
        boolean callbackArg_0 = false;
        switch (i) {
            case 1:


                NavigationViewModel viewModel3 = this.viewModel;
                if((viewModel3 != null)) {


                        callbackArg_0 = true;
                    }
                if(callbackArg_0) {


                        viewModel3.navigateBack();
                    }
                break;
            case 2:


                BaseViewModel viewModel1 = this.viewModel;
                if((viewModel1 != null)) {


                        callbackArg_0 = true;
                    }
                if(callbackArg_0) {


                        viewModel1.setState(AccountInfoState.Verified.INSTANCE);
                    }
                break;
            case 3:


                BaseViewModel viewModel5 = this.viewModel;
                if((viewModel5 != null)) {


                        callbackArg_0 = true;
                    }
                if(callbackArg_0) {


                        viewModel5.setState(AccountInfoState.Pending.INSTANCE);
                    }
                break;
            case 4:


                BaseViewModel viewModel6 = this.viewModel;
                if((viewModel6 != null)) {


                        callbackArg_0 = true;
                    }
                if(callbackArg_0) {


                        viewModel6.setState(AccountInfoState.Locked.INSTANCE);
                    }
                break;
            case 5:


                BaseViewModel viewModel7 = this.viewModel;
                if((viewModel7 != null)) {


                        callbackArg_0 = true;
                    }
                if(callbackArg_0) {


                        viewModel7.setState(AccountInfoState.Disconnected.INSTANCE);
                    }
                break;
            case 6:


                BaseViewModel viewModel8 = this.viewModel;
                if((viewModel8 != null)) {


                        callbackArg_0 = true;
                    }
                if(callbackArg_0) {


                        viewModel8.setState(AccountInfoState.Suspended.INSTANCE);
                    }
                break;
            case 7:


                BaseViewModel viewModel9 = this.viewModel;
                if((viewModel9 != null)) {


                        callbackArg_0 = true;
                    }
                if(callbackArg_0) {


                        viewModel9.setState(AccountInfoState.Restored.INSTANCE);
                    }
                break;
            case 8:


                BaseViewModel viewModel91 = this.viewModel;
                if((viewModel91 != null)) {


                        callbackArg_0 = true;
                    }
                if(callbackArg_0) {


                        viewModel91.setState(AccountInfoState.Opened.INSTANCE);
                    }
                break;
            case 9:


                BaseViewModel viewModel11 = this.viewModel;
                if((viewModel11 != null)) {


                        callbackArg_0 = true;
                    }
                if(callbackArg_0) {


                        viewModel11.setState(AccountInfoState.Closed.INSTANCE);
                    }
                break;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean res = false;
        // 17 is the only variable id this binding accepts; any other id returns false and leaves
        // state unchanged. A value of the wrong type throws ClassCastException at the cast.
        if (17 == variableId) {
            this.viewModel = (AccountInfoViewModel) variable;
            synchronized (this) {
                // 0x800 is in every value mask in executeBindings(), so a new view model makes every row value
                // be reread from it.
                dirtyFlags |= 0x800L;
            }
            // notifyPropertyChanged tells observers of this binding first, then requestRebind
            // schedules the pass that rereads the LiveData.
            notifyPropertyChanged(17);
            requestRebind();
            res = true;
        }
        return res;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        // Every row gets the same owner, so their LiveData bindings follow the same lifecycle as
        // this one.
        super.setLifecycleOwner(owner);
        this.rowFullName.setLifecycleOwner(owner);
        this.rowProfileName.setLifecycleOwner(owner);
        this.rowPassword.setLifecycleOwner(owner);
        this.rowPhone.setLifecycleOwner(owner);
        this.rowChangePin.setLifecycleOwner(owner);
        this.rowConnectedDevices.setLifecycleOwner(owner);
        this.rowEmailPreferences.setLifecycleOwner(owner);
    }

    /**
     * Handler for slot 8; bit 0x100 reruns the phone-number read and the phone row's title.
     */
    public final boolean onPhoneNumber(int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 0x100L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * The handlers for slots 1 to 6 follow the same pattern, setting bits 0x2 to 0x40 for field id
     * 0 and returning false for any other id.
     */
    public final boolean onRow1(int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 0x2L;
                }
                return true;
            default:
                return false;
        }
    }

    public final boolean onRow2(int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 0x4L;
                }
                return true;
            default:
                return false;
        }
    }

    public final boolean onRow3(int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 0x8L;
                }
                return true;
            default:
                return false;
        }
    }

    public final boolean onRow4(int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 0x10L;
                }
                return true;
            default:
                return false;
        }
    }

    public final boolean onRow5(int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 0x20L;
                }
                return true;
            default:
                return false;
        }
    }

    public final boolean onRow6(int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 0x40L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Handler for slot 7; bit 0x80 reruns the profile-name read and that row's title.
     */
    public final boolean onProfileName(int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 0x80L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Handler for slot 9, setting bit 0x200 for field id 0.
     */
    public final boolean onRow9(int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 0x200L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Handler for slot 10; bit 0x400 reruns the display-name read, its empty check and the
     * full-name row's title.
     */
    public final boolean onDisplayName(int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 0x400L;
                }
                return true;
            default:
                return false;
        }
    }

    static {
        // All seven included rows use the same row layout; only their slots differ.
        String[] includedLayoutNames = {"row_parent_zone_sub_option", "row_parent_zone_sub_option", "row_parent_zone_sub_option", "row_parent_zone_sub_option", "row_parent_zone_sub_option", "row_parent_zone_sub_option", "row_parent_zone_sub_option"};
        includes = new ViewDataBinding.IncludedLayouts(12);
        // The rows are included inside the view in slot 2 and take slots 4 to 10, in the order
        // given.
        includes.setIncludes(2, includedLayoutNames, new int[]{4, 5, 6, 7, 8, 9, 10}, new int[]{R.layout.row_parent_zone_sub_option, R.layout.row_parent_zone_sub_option, R.layout.row_parent_zone_sub_option, R.layout.row_parent_zone_sub_option, R.layout.row_parent_zone_sub_option, R.layout.row_parent_zone_sub_option, R.layout.row_parent_zone_sub_option});
        viewIndices = new SparseIntArray();
        // The title view has no binding tag, so it is found by its id and placed in slot 11.
        viewIndices.put(R.id.tvTitle, 11);
    }
}
