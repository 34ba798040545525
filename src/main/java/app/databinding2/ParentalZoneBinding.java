/*
 * Binds the parental zone menu: eleven included option rows plus a close button, each wired to a
 * ClickListener whose numeric id routes through onClick to a navigation call or to the sign-out
 * coroutine. Both act on the ParentalZoneHomeViewModel held in menuPresenter. The static tables
 * and mapBindings locate the views once. The constructor then links each row as a contained
 * binding and creates the twelve listeners. State lives in one long of dirty bits guarded by the
 * object lock: setVariable, the onChange methods and invalidateAll set bits, and executeBindings
 * takes and clears them.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelKt;

import callback.ClickListener;
import com.bravolor.mobile.layout.parentalzone.ParentalZoneHomeViewModel;
import com.bravolor.mobile.layout.parentalzone.ParentalZoneState;
import com.bravolor.mobile.layout.parentalzone.SignOutCoroutineKt;
import kotlinx.coroutines.BuildersKt;

import tv.sensical.android.R;

/**
 * Acts as the ClickCallback for all twelve ClickListeners it creates, so every menu click reaches
 * onClick with that listener's id.
 */
public final class ParentalZoneBinding extends ParentalZoneMenuBinding implements ClickListener.ClickCallback {

    /**
     * Describes the eleven row_parent_zone_option rows included inside binding slot 1.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id that have no binding logic: options goes to slot 14 and navHostFragment to
     * slot 15.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * The sign-out row. It is read from slot 13 and is the only included row kept in this class
     * rather than passed to the parent constructor.
     */
    @NonNull
    public final ProfileBinding mboundView11;
    /**
     * Each listener holds the id it was created with, and onClick switches on that id. A field's
     * name matters only for which view executeBindings attaches it to.
     */
    @Nullable
    public final ClickListener mCallback4;
    @Nullable
    public final ClickListener mCallback12;
    @Nullable
    public final ClickListener mCallback9;
    @Nullable
    public final ClickListener mCallback7;
    @Nullable
    public final ClickListener mCallback5;
    @Nullable
    public final ClickListener mCallback2;
    @Nullable
    public final ClickListener mCallback10;
    @Nullable
    public final ClickListener mCallback1;
    @Nullable
    public final ClickListener mCallback3;
    @Nullable
    public final ClickListener mCallback11;
    @Nullable
    public final ClickListener mCallback6;
    @Nullable
    public final ClickListener mCallback8;
    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work before invalidateAll() runs. The constructor's
     * invalidateAll() call then replaces this with 2048.
     */
    public long mDirtyFlags = -1L;

    static {
        // 16 is the total number of binding slots and must equal the count passed to mapBindings.
        // The slots are: 0 root, 1 options container, 2 close button, 3 to 13 the included rows,
        // and 14 and 15 the id-only views.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // Eleven entries, all the same row layout, one for each include index below.
        String[] layouts = new String[]{"row_parent_zone_option", "row_parent_zone_option", "row_parent_zone_option", "row_parent_zone_option", "row_parent_zone_option", "row_parent_zone_option", "row_parent_zone_option", "row_parent_zone_option", "row_parent_zone_option", "row_parent_zone_option", "row_parent_zone_option"};
        // Each index must line up with the matching entry in layoutIds and layouts. The
        // constructor casts these exact slots to ProfileBinding.
        int[] indexes = new int[]{3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13};
        int[] layoutIds = new int[]{R.layout.row_parent_zone_option, R.layout.row_parent_zone_option, R.layout.row_parent_zone_option, R.layout.row_parent_zone_option, R.layout.row_parent_zone_option, R.layout.row_parent_zone_option, R.layout.row_parent_zone_option, R.layout.row_parent_zone_option, R.layout.row_parent_zone_option, R.layout.row_parent_zone_option, R.layout.row_parent_zone_option};
        // The 1 names the LinearLayout in slot 1 as the parent view of these includes.
        sIncludes.setIncludes(1, layouts, indexes, layoutIds);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.options, 14);
        sViewsWithIds.put(R.id.navHostFragment, 15);
    }

    public ParentalZoneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills the 16-slot array that the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ParentalZoneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast relies on the slot layout built in the static block, so a view at the wrong
        // index fails here with a ClassCastException. Slot 13 is left out of this call and kept in
        // mboundView11.
        super(bindingComponent, root, (ProfileBinding) bindings[4], (ProfileBinding) bindings[10], (ProfileBinding) bindings[7], (ProfileBinding) bindings[6], (ProfileBinding) bindings[11], (ProfileBinding) bindings[12], (AppCompatImageButton) bindings[2], (ProfileBinding) bindings[3], (LinearLayout) bindings[1], (ProfileBinding) bindings[9], (ProfileBinding) bindings[5], (ProfileBinding) bindings[8]);
        FragmentContainerView navHostFragment = (FragmentContainerView) bindings[15];
        ConstraintLayout options = (ConstraintLayout) bindings[14];
        // setContainedBinding links each row to this binding, so the row's rebind requests go
        // through here. The null checks skip any slot that came back null.
        if (optionOne != null) {
            setContainedBinding(optionOne);
        }
        if (optionTwo != null) {
            setContainedBinding(optionTwo);
        }
        if (optionThree != null) {
            setContainedBinding(optionThree);
        }
        if (optionFour != null) {
            setContainedBinding(optionFour);
        }
        if (optionFive != null) {
            setContainedBinding(optionFive);
        }
        if (optionSix != null) {
            setContainedBinding(optionSix);
        }
        // Clears the tag mapBindings used to locate the close button; the options container and
        // the layout root get the same treatment below.
        this.closeButton.setTag(null);
        if (optionSeven != null) {
            setContainedBinding(optionSeven);
        }
        this.optionsContainer.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView11 = (ProfileBinding) bindings[13];
        if (this.mboundView11 != null) {
            setContainedBinding(this.mboundView11);
        }
        if (optionEight != null) {
            setContainedBinding(optionEight);
        }
        if (optionNine != null) {
            setContainedBinding(optionNine);
        }
        if (optionTen != null) {
            setContainedBinding(optionTen);
        }
        // Tagging the root with R.id.dataBinding lets a lookup from the view return this binding.
        root.setTag(R.id.dataBinding, this);
        // Each id here must match a case in onOptionClick. Which view gets which callback is
        // decided in executeBindings(), and the field names do not follow menu order: callback 2 goes on
        // optionOne (Account), callback 1 on optionSeven (Reports).
        mCallback6 = new ClickListener(this, 6);
        mCallback2 = new ClickListener(this, 2);
        mCallback1 = new ClickListener(this, 1);
        mCallback9 = new ClickListener(this, 9);
        mCallback7 = new ClickListener(this, 7);
        mCallback3 = new ClickListener(this, 3);
        mCallback10 = new ClickListener(this, 10);
        mCallback8 = new ClickListener(this, 8);
        mCallback4 = new ClickListener(this, 4);
        mCallback11 = new ClickListener(this, 11);
        mCallback5 = new ClickListener(this, 5);
        mCallback12 = new ClickListener(this, 12);
        // Runs only after the rows and listeners are assigned, because it calls invalidateAll on
        // each row and schedules the pass that attaches the listeners.
        invalidateAll();
    }

    /**
     * viewId is the listener's id. Each case reads menuPresenter at click time, so a presenter set
     * after binding takes effect at once. A null presenter or an unmatched id makes the click do
     * nothing. Example: tapping optionOne fires id 2, which navigates to Account.
     */
    @Override
    public final void onClick(int viewId) {
        boolean hasPresenter = false;

        switch (viewId) {
            case 1:
                if (this.menuPresenter != null) {
                    hasPresenter = true;
                }

                if (hasPresenter) {
                    this.menuPresenter.navigateTo(ParentalZoneState.Reports.INSTANCE);
                }
                break;
            case 2:
                if (this.menuPresenter != null) {
                    hasPresenter = true;
                }

                if (hasPresenter) {
                    this.menuPresenter.navigateTo(ParentalZoneState.Account.INSTANCE);
                }
                break;
            case 3:
                if (this.menuPresenter != null) {
                    hasPresenter = true;
                }

                if (hasPresenter) {
                    this.menuPresenter.navigateTo(ParentalZoneState.Profiles.INSTANCE);
                }
                break;
            case 4:
                if (this.menuPresenter != null) {
                    hasPresenter = true;
                }

                if (hasPresenter) {
                    this.menuPresenter.navigateTo(ParentalZoneState.Controls.INSTANCE);
                }
                break;
            case 5:
                if (this.menuPresenter != null) {
                    hasPresenter = true;
                }

                if (hasPresenter) {
                    this.menuPresenter.navigateTo(ParentalZoneState.ContentFiltering.INSTANCE);
                }
                break;
            case 6:
                if (this.menuPresenter != null) {
                    hasPresenter = true;
                }

                if (hasPresenter) {
                    this.menuPresenter.navigateTo(ParentalZoneState.Terms.INSTANCE);
                }
                break;
            case 7:
                if (this.menuPresenter != null) {
                    hasPresenter = true;
                }

                if (hasPresenter) {
                    this.menuPresenter.navigateTo(ParentalZoneState.PrivacyPolicy.INSTANCE);
                }
                break;
            case 8:
                if (this.menuPresenter != null) {
                    hasPresenter = true;
                }

                if (hasPresenter) {
                    this.menuPresenter.navigateTo(ParentalZoneState.ChildrenPolicy.INSTANCE);
                }
                break;
            case 9:
                if (this.menuPresenter != null) {
                    hasPresenter = true;
                }

                if (hasPresenter) {
                    this.menuPresenter.navigateTo(ParentalZoneState.Faq.INSTANCE);
                }
                break;
            case 10:
                if (this.menuPresenter != null) {
                    hasPresenter = true;
                }

                if (hasPresenter) {
                    this.menuPresenter.navigateTo(ParentalZoneState.Help.INSTANCE);
                }
                break;
            case 11:
                // Copied to a local so the lambda captures one effectively final value, and the
                // null check and the launch use the same view model.
                ParentalZoneHomeViewModel signOutViewModel = this.menuPresenter;
                if (signOutViewModel != null) {
                    hasPresenter = true;
                }

                // The sign-out coroutine runs in the view model's scope, so it is cancelled if
                // that model is cleared. onClick returns without waiting for it.
                if (hasPresenter) {
                    // mask 3: default context and start mode
                    BuildersKt.launch(ViewModelKt.getViewModelScope(signOutViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> SignOutCoroutineKt.signOutCoroutine(signOutViewModel, continuation));
                }
                break;
            case 12:
                ParentalZoneHomeViewModel closeViewModel = this.menuPresenter;
                if (closeViewModel != null) {
                    hasPresenter = true;
                }

                if (hasPresenter) {
                    // Id 12 comes only from closeButton, the one listener attached to a plain view
                    // instead of a row root.
                    closeViewModel.navigateTo(ParentalZoneState.Close.INSTANCE);
                }
        }

    }

    /**
     * The flags are copied and reset under the lock, so changes made during this pass set fresh
     * bits for the next one. Only bit 2048, which only invalidateAll() sets, rebuilds listeners, icons and
     * text. Bit 1024 from a new presenter rebuilds nothing here, because clicks read menuPresenter
     * live.
     */
    @Override
    public final void executeBindings() {
        // Example: right after construction the flags hold 2048 and the setup block runs. After
        // setVariable alone the flags are 1024, 1024 & 2048 is 0, and only the row flushes at the
        // end take effect.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        if ((dirtyFlags & 2048L) != 0L) {
            // Listeners go on each row's root view, so the whole row is the click target.
            this.optionOne.getRoot().setOnClickListener(this.mCallback2);
            ProfileBinding optionItemBinding = this.optionOne;
            View view = getRoot();
            // Icons are resolved through AppCompatResources with the root view's context, and
            // titles through that view's resources, so both follow the context's theme and
            // configuration.
            int icon = R.drawable.ic_profile_circled;
            optionItemBinding.setIcon(AppCompatResources.getDrawable(view.getContext(), icon));
            optionItemBinding = this.optionOne;
            view = getRoot();
            int text = R.string.parent_zone_option_account;
            optionItemBinding.setTitle(view.getResources().getString(text));
            this.optionTwo.getRoot().setOnClickListener(this.mCallback8);
            optionItemBinding = this.optionTwo;
            view = getRoot();
            icon = R.drawable.ic_children_privacy;
            optionItemBinding.setIcon(AppCompatResources.getDrawable(view.getContext(), icon));
            optionItemBinding = this.optionTwo;
            view = getRoot();
            text = R.string.parent_zone_option_children_policy;
            optionItemBinding.setTitle(view.getResources().getString(text));
            this.optionThree.getRoot().setOnClickListener(this.mCallback5);
            // optionThree, optionSix and the sign-out row are the only rows given
            // setIsLocked(true); no other row receives a locked value in this pass.
            this.optionThree.setIsLocked(true);
            optionItemBinding = this.optionThree;
            view = getRoot();
            icon = R.drawable.ic_content_filtering;
            optionItemBinding.setIcon(AppCompatResources.getDrawable(view.getContext(), icon));
            optionItemBinding = this.optionThree;
            view = getRoot();
            text = R.string.parent_zone_option_content_filtering;
            optionItemBinding.setTitle(view.getResources().getString(text));
            this.optionFour.getRoot().setOnClickListener(this.mCallback4);
            optionItemBinding = this.optionFour;
            view = getRoot();
            icon = R.drawable.ic_tune;
            optionItemBinding.setIcon(AppCompatResources.getDrawable(view.getContext(), icon));
            optionItemBinding = this.optionFour;
            view = getRoot();
            text = R.string.parent_zone_option_controls;
            optionItemBinding.setTitle(view.getResources().getString(text));
            this.optionFive.getRoot().setOnClickListener(this.mCallback9);
            optionItemBinding = this.optionFive;
            view = getRoot();
            icon = R.drawable.ic_list;
            optionItemBinding.setIcon(AppCompatResources.getDrawable(view.getContext(), icon));
            optionItemBinding = this.optionFive;
            view = getRoot();
            text = R.string.parent_zone_option_faq;
            optionItemBinding.setTitle(view.getResources().getString(text));
            this.optionSix.getRoot().setOnClickListener(this.mCallback10);
            this.optionSix.setIsLocked(true);
            optionItemBinding = this.optionSix;
            view = getRoot();
            icon = R.drawable.ic_help;
            optionItemBinding.setIcon(AppCompatResources.getDrawable(view.getContext(), icon));
            optionItemBinding = this.optionSix;
            view = getRoot();
            text = R.string.parent_zone_option_help;
            optionItemBinding.setTitle(view.getResources().getString(text));
            // The close button is a plain view, so it takes its listener directly, with no icon or
            // title.
            this.closeButton.setOnClickListener(this.mCallback12);
            this.optionSeven.getRoot().setOnClickListener(this.mCallback1);
            optionItemBinding = this.optionSeven;
            view = getRoot();
            icon = R.drawable.ic_donut_chart;
            optionItemBinding.setIcon(AppCompatResources.getDrawable(view.getContext(), icon));
            optionItemBinding = this.optionSeven;
            view = getRoot();
            text = R.string.parent_zone_option_reports;
            optionItemBinding.setTitle(view.getResources().getString(text));
            // The sign-out row is the only one that also gets setIsVisible(true) here.
            this.mboundView11.getRoot().setOnClickListener(this.mCallback11);
            this.mboundView11.setIsLocked(true);
            this.mboundView11.setIsVisible(true);
            optionItemBinding = this.mboundView11;
            view = getRoot();
            icon = R.drawable.ic_logout;
            optionItemBinding.setIcon(AppCompatResources.getDrawable(view.getContext(), icon));
            optionItemBinding = this.mboundView11;
            view = getRoot();
            text = R.string.parent_zone_button_sign_out;
            optionItemBinding.setTitle(view.getResources().getString(text));
            this.optionEight.getRoot().setOnClickListener(this.mCallback7);
            optionItemBinding = this.optionEight;
            view = getRoot();
            icon = R.drawable.ic_shield_check;
            optionItemBinding.setIcon(AppCompatResources.getDrawable(view.getContext(), icon));
            optionItemBinding = this.optionEight;
            view = getRoot();
            text = R.string.parent_zone_option_policy;
            optionItemBinding.setTitle(view.getResources().getString(text));
            this.optionNine.getRoot().setOnClickListener(this.mCallback3);
            optionItemBinding = this.optionNine;
            view = getRoot();
            icon = R.drawable.ic_group;
            optionItemBinding.setIcon(AppCompatResources.getDrawable(view.getContext(), icon));
            optionItemBinding = this.optionNine;
            view = getRoot();
            text = R.string.parent_zone_option_profiles;
            optionItemBinding.setTitle(view.getResources().getString(text));
            this.optionTen.getRoot().setOnClickListener(this.mCallback6);
            optionItemBinding = this.optionTen;
            view = getRoot();
            icon = R.drawable.ic_terms;
            optionItemBinding.setIcon(AppCompatResources.getDrawable(view.getContext(), icon));
            optionItemBinding = this.optionTen;
            view = getRoot();
            text = R.string.parent_zone_option_terms;
            optionItemBinding.setTitle(view.getResources().getString(text));
        }

        // Runs each row's pending bindings after the setters above, so titles and icons reach the
        // row views in the same pass. These calls sit outside the 2048 check, so a row's own
        // pending changes are flushed even on a pass with only bit 1024.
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
        executeBindingsOn(this.mboundView11);
    }

    /**
     * Maps each observed row to its own dirty bit: local id 0 gives 1, 1 gives 2, 2 gives 4, and
     * so on up to 9, which gives 512. Only fieldId 0 marks a row dirty. Other field ids and
     * unknown local ids return false. executeBindings() does not read any of these bits.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: localFieldId 4 with fieldId 0 goes to onChangeAvatarRow, sets bit 16 and
        // returns true. localFieldId 0 with fieldId 3 breaks out and returns false.
        boolean changed = false;

        switch (localFieldId) {
            case 0:
                ProfileBinding it = (ProfileBinding)object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                    }

                    changed = true;
                    return changed;
                }
                // A nonzero fieldId on local id 0 falls through to the final false.
                break;
            case 1:
                it = (ProfileBinding)object;
                return this.onChangeReportsRow(fieldId);
            case 2:
                it = (ProfileBinding)object;
                return this.onChangeWelcomeRow(fieldId);
            case 3:
                it = (ProfileBinding)object;
                return this.onChangeFaqRow(fieldId);
            case 4:
                it = (ProfileBinding)object;
                return this.onChangeAvatarRow(fieldId);
            case 5:
                it = (ProfileBinding)object;
                return this.onChangeProfilesRow(fieldId);
            case 6:
                it = (ProfileBinding)object;
                return this.onChangeHelpRow(fieldId);
            case 7:
                it = (ProfileBinding)object;
                return this.onChangePolicyRow(fieldId);
            case 8:
                it = (ProfileBinding)object;
                return this.onChangeSignOutRow(fieldId);
            case 9:
                it = (ProfileBinding)object;
                return this.onChangeTermsRow(fieldId);
        }

        return false;
    }

    /**
     * 17 is the only id accepted. Any other id leaves menuPresenter and the flags untouched and
     * returns false.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        ParentalZoneHomeViewModel viewModel;
        boolean updated = false;

        if (17 == variableId) {
            viewModel = (ParentalZoneHomeViewModel)variable;
            this.menuPresenter = viewModel;
            synchronized (this) {
                // Bit 1024 makes hasPendingBindings report work. notifyPropertyChanged then tells
                // observers of this binding, and requestRebind schedules a pass.
                this.mDirtyFlags |= 1024L;
            }

            this.notifyPropertyChanged(17);
            this.requestRebind();
            updated = true;
        }

        return updated;
    }

    /**
     * Each onChange method sets one bit. Use the bit in the method, not the row its name suggests,
     * when relating it to onFieldChange().
     */
    public final boolean onChangePolicyRow(int fieldId) {
        // Reached from local id 7 in onFieldChange; only fieldId 0 sets bit 128.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
            }

            return true;
        } else {
            return false;
        }
    }

    public final boolean onChangeSignOutRow(int fieldId) {
        // Local id 8 lands here and sets 256.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 256L;
            }

            return true;
        } else {
            return false;
        }
    }

    public final boolean onChangeWelcomeRow(int fieldId) {
        // Local id 2 lands here and sets 4.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    public final boolean onChangeFaqRow(int fieldId) {
        // Local id 3 lands here and sets 8.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    public final boolean onChangeHelpRow(int fieldId) {
        // Local id 6 lands here and sets 64.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }

            return true;
        } else {
            return false;
        }
    }

    public final boolean onChangeAvatarRow(int fieldId) {
        // Local id 4 lands here and sets 16.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }

            return true;
        } else {
            return false;
        }
    }

    public final boolean onChangeReportsRow(int fieldId) {
        // Local id 1 lands here and sets 2.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    public final boolean onChangeProfilesRow(int fieldId) {
        // Local id 5 lands here and sets 32.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }

            return true;
        } else {
            return false;
        }
    }

    public final boolean onChangeTermsRow(int fieldId) {
        // Local id 9 lands here and sets 512, the highest row bit, one step below the 1024
        // presenter bit.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 512L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Only the read of this binding's own flags is locked; the rows are asked afterwards through
     * their own hasPendingBindings.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Any row with pending work makes this true even when this binding's flags are 0, and
        // checking stops at the first such row.
        if (optionSeven.hasPendingBindings()) {
            return true;
        } else if (optionOne.hasPendingBindings()) {
            return true;
        } else if (optionNine.hasPendingBindings()) {
            return true;
        } else if (optionFour.hasPendingBindings()) {
            return true;
        } else if (optionThree.hasPendingBindings()) {
            return true;
        } else if (optionTen.hasPendingBindings()) {
            return true;
        } else if (optionEight.hasPendingBindings()) {
            return true;
        } else if (optionTwo.hasPendingBindings()) {
            return true;
        } else if (optionFive.hasPendingBindings()) {
            return true;
        } else if (optionSix.hasPendingBindings()) {
            return true;
        } else if (this.mboundView11.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    /**
     * Assigns 2048 outright, dropping any other bits, because the full rebind covers everything
     * they stand for. Every row is invalidated too before requestRebind() runs.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2048L;
        }

        // Rows are invalidated in the same order in which executeBindings flushes them.
        optionSeven.invalidateAll();
        optionOne.invalidateAll();
        optionNine.invalidateAll();
        optionFour.invalidateAll();
        optionThree.invalidateAll();
        optionTen.invalidateAll();
        optionEight.invalidateAll();
        optionTwo.invalidateAll();
        optionFive.invalidateAll();
        optionSix.invalidateAll();
        this.mboundView11.invalidateAll();
        // Scheduled last, so the pass it triggers sees bit 2048 and every row already invalidated.
        this.requestRebind();
    }

    /**
     * The superclass gets the owner first, then each row, so every included row observes with the
     * same owner as this binding. A null owner is passed on to the rows unchanged.
     */
    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        optionSeven.setLifecycleOwner(lifecycleOwner);
        optionOne.setLifecycleOwner(lifecycleOwner);
        optionNine.setLifecycleOwner(lifecycleOwner);
        optionFour.setLifecycleOwner(lifecycleOwner);
        optionThree.setLifecycleOwner(lifecycleOwner);
        optionTen.setLifecycleOwner(lifecycleOwner);
        optionEight.setLifecycleOwner(lifecycleOwner);
        optionTwo.setLifecycleOwner(lifecycleOwner);
        optionFive.setLifecycleOwner(lifecycleOwner);
        optionSix.setLifecycleOwner(lifecycleOwner);
        this.mboundView11.setLifecycleOwner(lifecycleOwner);
    }
}
