/*
 * Binds the parental-zone menu screen, which holds eleven included option rows and a close button.
 * Each row and the button get a click listener that forwards to onClick with a fixed source id.
 * onClick reads the current presenter at click time; it either sets one of eleven
 * ParentalZoneState values on it or, for id 11, launches the sign-out coroutine. executeBindings
 * pushes icons, titles, lock and visibility flags and listeners into the rows only after
 * invalidateAll sets bit 2048, then runs each row's own bindings. The dirtyFlags word, guarded by
 * synchronized blocks, collects bits from row changes, presenter changes and invalidation. The
 * lifecycle owner and invalidation are forwarded to every row.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import callback.ClickListener;
import com.bravolor.mobile.layout.parentalzone.ParentalZoneHomeViewModel;
import com.bravolor.mobile.layout.parentalzone.ParentalZoneState;
import com.bravolor.mobile.layout.parentalzone.SignOutCoroutineKt;
import kotlinx.coroutines.BuildersKt;

public final class ParentZoneBinding extends ParentalZoneMenuBinding implements ClickListener.ClickCallback {

    /**
     * Describes the layouts included inside slot 1, the options container: eleven copies of the
     * option row layout, filling binding slots 3 to 13.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @NonNull
    public final ProfileBinding logoutRow;
    @Nullable
    public final ClickListener mCallback1;
    @Nullable
    public final ClickListener mCallback10;
    @Nullable
    public final ClickListener mCallback11;
    @Nullable
    public final ClickListener mCallback12;
    @Nullable
    public final ClickListener mCallback2;
    @Nullable
    public final ClickListener mCallback3;
    @Nullable
    public final ClickListener mCallback4;
    @Nullable
    public final ClickListener mCallback5;
    @Nullable
    public final ClickListener mCallback6;
    @Nullable
    public final ClickListener mCallback7;
    @Nullable
    public final ClickListener mCallback8;
    @Nullable
    public final ClickListener mCallback9;
    /**
     * Bit layout: 1 for local field 0, 2 to 512 for the row handlers, 1024 for a new presenter and
     * 2048 for a full invalidation. Only 2048 drives work in executeBindings.
     */
    public long dirtyFlags;

    static {
        // The 14 matches the slot count passed to mapBindings: root, container, close button and
        // the eleven rows.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(14);
        INCLUDES = includes;
        includes.setIncludes(1, new String[]{"row_parent_zone_option", "row_parent_zone_option", "row_parent_zone_option", "row_parent_zone_option", "row_parent_zone_option", "row_parent_zone_option", "row_parent_zone_option", "row_parent_zone_option", "row_parent_zone_option", "row_parent_zone_option", "row_parent_zone_option"}, new int[]{3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13}, new int[]{tv.sensical.android.R.layout.row_parent_zone_option, tv.sensical.android.R.layout.row_parent_zone_option, tv.sensical.android.R.layout.row_parent_zone_option, tv.sensical.android.R.layout.row_parent_zone_option, tv.sensical.android.R.layout.row_parent_zone_option, tv.sensical.android.R.layout.row_parent_zone_option, tv.sensical.android.R.layout.row_parent_zone_option, tv.sensical.android.R.layout.row_parent_zone_option, tv.sensical.android.R.layout.row_parent_zone_option, tv.sensical.android.R.layout.row_parent_zone_option, tv.sensical.android.R.layout.row_parent_zone_option});
    }

    public ParentZoneBinding(DataBindingComponent bindingComponent, View view) {
        // Passes INCLUDES and no id map, so every slot is filled from tagged views and the
        // included layouts.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, INCLUDES, null));
    }

    private ParentZoneBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot mapping handed to the superclass: 0 is the root, 1 the options container, 2 the
        // close button, and 3 to 13 the included rows.
        super(bindingComponent, view, (ProfileBinding) bindings[4], (ProfileBinding) bindings[10], (ProfileBinding) bindings[7], (ProfileBinding) bindings[6], (ProfileBinding) bindings[11], (ProfileBinding) bindings[12], (AppCompatImageButton) bindings[2], (ProfileBinding) bindings[3], (LinearLayout) bindings[1], (ProfileBinding) bindings[9], (ProfileBinding) bindings[5], (ProfileBinding) bindings[8]);
        // All bits stay set until invalidateAll narrows the word to 2048 at the end of
        // construction.
        this.dirtyFlags = -1;
        // Each setContainedBinding links a row to this binding, so a rebind requested by the row
        // is routed through this one.
        setContainedBinding(this.optionOne);
        setContainedBinding(this.optionTwo);
        setContainedBinding(this.optionThree);
        setContainedBinding(this.optionFour);
        setContainedBinding(this.optionFive);
        setContainedBinding(this.optionSix);
        this.closeButton.setTag(null);
        setContainedBinding(this.optionSeven);
        this.optionsContainer.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.logoutRow = (ProfileBinding) bindings[13];
        setContainedBinding(this.logoutRow);
        setContainedBinding(this.optionEight);
        setContainedBinding(this.optionNine);
        setContainedBinding(this.optionTen);
        // Registers this binding on the root view under the dataBinding tag so it can be looked up
        // from the view.
        view.setTag(tv.sensical.android.R.id.dataBinding, this);
        // Listeners are created before invalidateAll so the first binding pass can attach them.
        // Their order among themselves does not matter because each carries its own id.
        this.mCallback11 = new ClickListener(this, 11);
        this.mCallback6 = new ClickListener(this, 6);
        this.mCallback2 = new ClickListener(this, 2);
        this.mCallback12 = new ClickListener(this, 12);
        this.mCallback9 = new ClickListener(this, 9);
        this.mCallback5 = new ClickListener(this, 5);
        this.mCallback1 = new ClickListener(this, 1);
        this.mCallback8 = new ClickListener(this, 8);
        this.mCallback4 = new ClickListener(this, 4);
        this.mCallback10 = new ClickListener(this, 10);
        this.mCallback7 = new ClickListener(this, 7);
        this.mCallback3 = new ClickListener(this, 3);
        // Schedules the first pass, which installs listeners, icons and titles.
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId) {
        // Each case reads menuPresenter afresh. A presenter set after the listeners were attached
        // is still the one used, and a click before any presenter is set does nothing.
        switch (sourceId) {
            // Reached from optionSeven, the row titled with the reports string.
            case 1: {
                ParentalZoneHomeViewModel viewModel = this.menuPresenter;
                if (viewModel != null) {
                    viewModel.setState(ParentalZoneState.Idle.INSTANCE);
                    return;
                }
                return;
            }
            // Reached from optionOne, the account row.
            case 2: {
                ParentalZoneHomeViewModel viewModel = this.menuPresenter;
                if (viewModel != null) {
                    viewModel.setState(ParentalZoneState.Loading.INSTANCE);
                    return;
                }
                return;
            }
            // Reached from optionNine, the profiles row.
            case 3: {
                ParentalZoneHomeViewModel viewModel = this.menuPresenter;
                if (viewModel != null) {
                    viewModel.setState(ParentalZoneState.Error.INSTANCE);
                    return;
                }
                return;
            }
            // Reached from optionFour, the controls row.
            case 4: {
                ParentalZoneHomeViewModel viewModel = this.menuPresenter;
                if (viewModel != null) {
                    viewModel.setState(ParentalZoneState.Ready.INSTANCE);
                    return;
                }
                return;
            }
            // Reached from optionThree, the content filtering row.
            case 5: {
                ParentalZoneHomeViewModel viewModel = this.menuPresenter;
                if (viewModel != null) {
                    viewModel.setState(ParentalZoneState.Empty.INSTANCE);
                    return;
                }
                return;
            }
            // Reached from optionTen, the terms row.
            case 6: {
                ParentalZoneHomeViewModel viewModel = this.menuPresenter;
                if (viewModel != null) {
                    viewModel.setState(ParentalZoneState.Expired.INSTANCE);
                    return;
                }
                return;
            }
            // Reached from optionEight, the policy row.
            case 7: {
                ParentalZoneHomeViewModel viewModel = this.menuPresenter;
                if (viewModel != null) {
                    viewModel.setState(ParentalZoneState.Refreshing.INSTANCE);
                    return;
                }
                return;
            }
            // Reached from optionTwo, the children policy row.
            case 8: {
                ParentalZoneHomeViewModel viewModel = this.menuPresenter;
                if (viewModel != null) {
                    viewModel.setState(ParentalZoneState.Disabled.INSTANCE);
                    return;
                }
                return;
            }
            // Reached from optionFive, the FAQ row.
            case 9: {
                ParentalZoneHomeViewModel viewModel = this.menuPresenter;
                if (viewModel != null) {
                    viewModel.setState(ParentalZoneState.Saved.INSTANCE);
                    return;
                }
                return;
            }
            // Reached from optionSix, the help row.
            case 10: {
                ParentalZoneHomeViewModel viewModel = this.menuPresenter;
                if (viewModel != null) {
                    viewModel.setState(ParentalZoneState.Dismissed.INSTANCE);
                    return;
                }
                return;
            }
            // Reached from logoutRow. launch returns at once, so onClick finishes before
            // signOutCoroutine completes. EmptyCoroutineContext adds nothing to the scope's own
            // context, and DEFAULT start schedules the body right away.
            case 11: {
                ParentalZoneHomeViewModel viewModel = this.menuPresenter;
                if (viewModel != null) {
                    // sign-out runs as a coroutine in the view model's scope
                    BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> SignOutCoroutineKt.signOutCoroutine(viewModel, continuation));
                    return;
                }
                return;
            }
            // The close button carries callback 12, so tapping it lands here and moves the
            // presenter to Closed.
            case 12: {
                ParentalZoneHomeViewModel viewModel = this.menuPresenter;
                if (viewModel != null) {
                    viewModel.setState(ParentalZoneState.Closed.INSTANCE);
                    return;
                }
                return;
            }
            // Ids outside 1 to 12 are ignored.
            default:
                break;
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        // The flags are copied and cleared under the lock, so bits set during this pass trigger
        // another pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only bit 2048, set by invalidateAll, re-applies the fixed row setup. A new presenter
        // (1024) needs none, because the listeners read menuPresenter when clicked. The other bits
        // are cleared above without further work here.
        if ((flags & 2048) != 0) {
            this.optionOne.getRoot().setOnClickListener(this.mCallback2);
            // Icons and titles are resolved from the root view's context and resources on every
            // full pass.
            this.optionOne.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), tv.sensical.android.R.drawable.ic_profile_circled));
            this.optionOne.setTitle(getRoot().getResources().getString(tv.sensical.android.R.string.parent_zone_option_account));
            this.optionTwo.getRoot().setOnClickListener(this.mCallback8);
            this.optionTwo.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), tv.sensical.android.R.drawable.ic_children_privacy));
            this.optionTwo.setTitle(getRoot().getResources().getString(tv.sensical.android.R.string.parent_zone_option_children_policy));
            this.optionThree.getRoot().setOnClickListener(this.mCallback5);
            // Only optionThree, optionSix and logoutRow get isLocked set to TRUE, and only
            // logoutRow has isVisible set here.
            this.optionThree.setIsLocked(Boolean.TRUE);
            this.optionThree.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), tv.sensical.android.R.drawable.ic_content_filtering));
            this.optionThree.setTitle(getRoot().getResources().getString(tv.sensical.android.R.string.parent_zone_option_content_filtering));
            this.optionFour.getRoot().setOnClickListener(this.mCallback4);
            this.optionFour.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), tv.sensical.android.R.drawable.ic_tune));
            this.optionFour.setTitle(getRoot().getResources().getString(tv.sensical.android.R.string.parent_zone_option_controls));
            this.optionFive.getRoot().setOnClickListener(this.mCallback9);
            this.optionFive.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), tv.sensical.android.R.drawable.ic_list));
            this.optionFive.setTitle(getRoot().getResources().getString(tv.sensical.android.R.string.parent_zone_option_faq));
            this.optionSix.getRoot().setOnClickListener(this.mCallback10);
            this.optionSix.setIsLocked(Boolean.TRUE);
            this.optionSix.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), tv.sensical.android.R.drawable.ic_help));
            this.optionSix.setTitle(getRoot().getResources().getString(tv.sensical.android.R.string.parent_zone_option_help));
            // The close button is a plain view, so it takes its listener directly rather than
            // through getRoot.
            this.closeButton.setOnClickListener(this.mCallback12);
            this.optionSeven.getRoot().setOnClickListener(this.mCallback1);
            this.optionSeven.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), tv.sensical.android.R.drawable.ic_donut_chart));
            this.optionSeven.setTitle(getRoot().getResources().getString(tv.sensical.android.R.string.parent_zone_option_reports));
            this.logoutRow.getRoot().setOnClickListener(this.mCallback11);
            this.logoutRow.setIsLocked(Boolean.TRUE);
            this.logoutRow.setIsVisible(Boolean.TRUE);
            this.logoutRow.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), tv.sensical.android.R.drawable.ic_logout));
            this.logoutRow.setTitle(getRoot().getResources().getString(tv.sensical.android.R.string.parent_zone_button_sign_out));
            this.optionEight.getRoot().setOnClickListener(this.mCallback7);
            this.optionEight.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), tv.sensical.android.R.drawable.ic_shield_check));
            this.optionEight.setTitle(getRoot().getResources().getString(tv.sensical.android.R.string.parent_zone_option_policy));
            this.optionNine.getRoot().setOnClickListener(this.mCallback3);
            this.optionNine.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), tv.sensical.android.R.drawable.ic_group));
            this.optionNine.setTitle(getRoot().getResources().getString(tv.sensical.android.R.string.parent_zone_option_profiles));
            this.optionTen.getRoot().setOnClickListener(this.mCallback6);
            this.optionTen.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), tv.sensical.android.R.drawable.ic_terms));
            this.optionTen.setTitle(getRoot().getResources().getString(tv.sensical.android.R.string.parent_zone_option_terms));
        }
        // The rows run their bindings after their variables are set above, so new icons, titles
        // and listeners reach the row views in this same pass.
        executeBindingsOn(this.optionSeven);
        executeBindingsOn(this.optionOne);
        executeBindingsOn(this.optionNine);
        executeBindingsOn(this.optionFour);
        executeBindingsOn(this.optionThree);
        executeBindingsOn(this.optionTen);
        executeBindingsOn(this.optionEight);
        executeBindingsOn(this.optionTwo);
        executeBindingsOn(this.optionFive);
        executeBindingsOn(this.optionSix);
        executeBindingsOn(this.logoutRow);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // The binding is pending if any bit of its own is set or any of the eleven rows still
            // has work. The row checks stop at the first true.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.optionSeven.hasPendingBindings() || this.optionOne.hasPendingBindings() || this.optionNine.hasPendingBindings() || this.optionFour.hasPendingBindings() || this.optionThree.hasPendingBindings() || this.optionTen.hasPendingBindings() || this.optionEight.hasPendingBindings() || this.optionTwo.hasPendingBindings() || this.optionFive.hasPendingBindings() || this.optionSix.hasPendingBindings() || this.logoutRow.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment replaces any earlier bits with just 2048, the one bit executeBindings
            // acts on.
            this.dirtyFlags = 2048;
        }
        // The rows are invalidated as well, so a full refresh reaches their own bindings.
        // requestRebind at the end then schedules the pass.
        this.optionSeven.invalidateAll();
        this.optionOne.invalidateAll();
        this.optionNine.invalidateAll();
        this.optionFour.invalidateAll();
        this.optionThree.invalidateAll();
        this.optionTen.invalidateAll();
        this.optionEight.invalidateAll();
        this.optionTwo.invalidateAll();
        this.optionFive.invalidateAll();
        this.optionSix.invalidateAll();
        this.logoutRow.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 sets bit 1 here, and ids 1 to 9 go to the row handlers below, each of
        // which sets its own bit. Only fieldId 0 marks anything dirty; returning true reports that
        // the change was taken.
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
            case 1:
                return onChangeReportsRow(fieldId);
            case 2:
                return onChangeContentFilteringRow(fieldId);
            case 3:
                return onChangeFaqRow(fieldId);
            case 4:
                return onChangeBackButton(fieldId);
            case 5:
                return onChangeProfilesRow(fieldId);
            case 6:
                return onChangeHelpRow(fieldId);
            case 7:
                return onChangeAccountRow(fieldId);
            case 8:
                return onChangeLogoutRow(fieldId);
            case 9:
                return onChangeTermsRow(fieldId);
            default:
                return false;
        }
    }

    /**
     * Called for localFieldId 8 and sets bit 256.
     */
    public final boolean onChangeLogoutRow(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 256;
            }
            return true;
        }
        return false;
    }

    /**
     * Called for localFieldId 1 and sets bit 2.
     */
    public final boolean onChangeReportsRow(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Called for localFieldId 2 and sets bit 4.
     */
    public final boolean onChangeContentFilteringRow(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Called for localFieldId 3 and sets bit 8.
     */
    public final boolean onChangeFaqRow(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    /**
     * Called for localFieldId 6 and sets bit 64.
     */
    public final boolean onChangeHelpRow(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    /**
     * Called for localFieldId 4 and sets bit 16.
     */
    public final boolean onChangeBackButton(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    /**
     * Called for localFieldId 5 and sets bit 32.
     */
    public final boolean onChangeProfilesRow(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    /**
     * Called for localFieldId 9 and sets bit 512.
     */
    public final boolean onChangeTermsRow(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 512;
            }
            return true;
        }
        return false;
    }

    /**
     * Called for localFieldId 7 and sets bit 128.
     */
    public final boolean onChangeAccountRow(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarding the owner to every row makes their lifecycle-aware observation follow the
        // same owner as this screen.
        super.setLifecycleOwner(lifecycleOwner);
        this.optionSeven.setLifecycleOwner(lifecycleOwner);
        this.optionOne.setLifecycleOwner(lifecycleOwner);
        this.optionNine.setLifecycleOwner(lifecycleOwner);
        this.optionFour.setLifecycleOwner(lifecycleOwner);
        this.optionThree.setLifecycleOwner(lifecycleOwner);
        this.optionTen.setLifecycleOwner(lifecycleOwner);
        this.optionEight.setLifecycleOwner(lifecycleOwner);
        this.optionTwo.setLifecycleOwner(lifecycleOwner);
        this.optionFive.setLifecycleOwner(lifecycleOwner);
        this.optionSix.setLifecycleOwner(lifecycleOwner);
        this.logoutRow.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 17 is accepted. Other ids leave the state unchanged and return false.
        if (17 != variableId) {
            return false;
        }
        // Casting a non-null value of another type throws ClassCastException. A null is stored and
        // turns every click into a no-op.
        this.menuPresenter = (ParentalZoneHomeViewModel) variable;
        synchronized (this) {
            // Bit 1024 marks the presenter change. executeBindings does no view work for it alone,
            // since clicks read the field directly.
            this.dirtyFlags |= 1024;
        }
        notifyPropertyChanged(17);
        requestRebind();
        return true;
    }
}
