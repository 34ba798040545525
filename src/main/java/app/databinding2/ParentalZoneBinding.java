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
import androidx.fragment.app.z0;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelKt;

import callback.ClickListener;
import com.bravolor.mobile.layout.parentalzone.ParentalZoneHomeViewModel;
import com.bravolor.mobile.layout.parentalzone.ParentalZoneState;
import com.bravolor.mobile.layout.parentalzone.SignOutCoroutine;
import com.bravolor.player.CoroutineUtils;
import com.google.android.exoplayer2.a2_2;

import tv.sensical.android.R;

/**
 * Binds the parental zone menu: eleven included option rows and a close button. Every click is
 * routed through one ClickListener id (1 to 12) to menuPresenter.
 */
public final class ParentalZoneBinding extends ParentalZoneMenuBinding implements ClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final OptionItemBinding mboundView11;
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
     * Starts with every bit set, so i() reports pending work before j() runs. The constructor's
     * j() call then replaces this with 2048.
     */
    public long mDirtyFlags = -1L;

    static {
        // Sixteen binding slots in all. Slots 3 to 13 are the eleven included rows laid out inside
        // slot 1, and 14 and 15 are the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        String[] layouts = new String[]{"row_parent_zone_option", "row_parent_zone_option", "row_parent_zone_option", "row_parent_zone_option", "row_parent_zone_option", "row_parent_zone_option", "row_parent_zone_option", "row_parent_zone_option", "row_parent_zone_option", "row_parent_zone_option", "row_parent_zone_option"};
        // Each index must line up with the matching entry in layoutIds and layouts. The
        // constructor casts these exact slots to OptionItemBinding.
        int[] indexes = new int[]{3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13};
        int[] layoutIds = new int[]{R.layout.row_parent_zone_option, R.layout.row_parent_zone_option, R.layout.row_parent_zone_option, R.layout.row_parent_zone_option, R.layout.row_parent_zone_option, R.layout.row_parent_zone_option, R.layout.row_parent_zone_option, R.layout.row_parent_zone_option, R.layout.row_parent_zone_option, R.layout.row_parent_zone_option, R.layout.row_parent_zone_option};
        sIncludes.a(1, indexes, layoutIds, layouts);
        sViewsWithIds = new SparseIntArray();
        // Slots 14 and 15 are read back by the constructor. Changing them here means changing
        // those reads.
        sViewsWithIds.put(R.id.options, 14);
        sViewsWithIds.put(R.id.navHostFragment, 15);
    }

    public ParentalZoneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 16 must stay above every slot index used here and in the constructor; the
        // highest is 15.
        this(bindingComponent, root, l(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ParentalZoneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots must follow the parameter order of the ParentalZoneMenuBinding constructor.
        // Slot 13 is not passed up; it is kept below as mboundView11.
        super(bindingComponent, root, (OptionItemBinding) bindings[4], (OptionItemBinding) bindings[10], (OptionItemBinding) bindings[7], (OptionItemBinding) bindings[6], (OptionItemBinding) bindings[11], (OptionItemBinding) bindings[12], (AppCompatImageButton) bindings[2], (OptionItemBinding) bindings[3], (LinearLayout) bindings[1], (OptionItemBinding) bindings[9], (OptionItemBinding) bindings[5], (OptionItemBinding) bindings[8]);
        FragmentContainerView navHostFragment = (FragmentContainerView) bindings[15];
        ConstraintLayout options = (ConstraintLayout) bindings[14];
        // Rows whose slot is empty are skipped. Every present row gets this binding stored in its
        // v field.
        if (optionOne != null) {
            optionOne.v = this;
        }
        if (optionTwo != null) {
            optionTwo.v = this;
        }
        if (optionThree != null) {
            optionThree.v = this;
        }
        if (optionFour != null) {
            optionFour.v = this;
        }
        if (optionFive != null) {
            optionFive.v = this;
        }
        if (optionSix != null) {
            optionSix.v = this;
        }
        // Tags on the captured views are cleared once their slots are filled.
        this.closeButton.setTag(null);
        if (optionSeven != null) {
            optionSeven.v = this;
        }
        this.optionsContainer.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // This is the sign-out row. It is handled like the inherited rows but lives only in this
        // class.
        this.mboundView11 = (OptionItemBinding) bindings[13];
        if (this.mboundView11 != null) {
            this.mboundView11.v = this;
        }
        if (optionEight != null) {
            optionEight.v = this;
        }
        if (optionNine != null) {
            optionNine.v = this;
        }
        if (optionTen != null) {
            optionTen.v = this;
        }
        // Stores this binding on the root view under R.id.dataBinding.
        root.setTag(R.id.dataBinding, this);
        // Each id here must match a case in onOptionClick. Which view gets which callback is
        // decided in f(), and the field names do not follow menu order: callback 2 goes on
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
        // Runs last so that every callback exists before the first rebind attaches them as click
        // listeners.
        j();
    }

    /**
     * Reads menuPresenter at click time, so a presenter set later still receives clicks. While it
     * is null every click does nothing, and ids outside 1 to 12 are ignored.
     */
    @Override
    public final void onOptionClick(int viewId) {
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
                // Sign-out starts a coroutine in the view model's scope instead of navigating, so
                // the work stops when that view model is cleared.
                ParentalZoneHomeViewModel signOutViewModel = this.menuPresenter;
                if (signOutViewModel != null) {
                    hasPresenter = true;
                }

                if (hasPresenter) {
                    // mask 3: default context and start mode
                    CoroutineUtils.launchWithStart(ViewModelKt.getViewModelScope(signOutViewModel), null, null, new SignOutCoroutine(signOutViewModel, null), 3);
                }
                break;
            case 12:
                ParentalZoneHomeViewModel closeViewModel = this.menuPresenter;
                if (closeViewModel != null) {
                    hasPresenter = true;
                }

                if (hasPresenter) {
                    closeViewModel.navigateTo(ParentalZoneState.Close.INSTANCE);
                }
        }

    }

    /**
     * The flags are copied and reset under the lock, so changes made during this pass set fresh
     * bits for the next one. Only bit 2048, which only j() sets, rebuilds listeners, icons and
     * text. Bit 1024 from a new presenter rebuilds nothing here, because clicks read menuPresenter
     * live.
     */
    @Override
    public final void f() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Row-to-destination map: optionSeven Reports, optionOne Account, optionNine Profiles,
        // optionFour Controls, optionThree ContentFiltering, optionTen Terms, optionEight
        // PrivacyPolicy, optionTwo ChildrenPolicy, optionFive Faq, optionSix Help, mboundView11
        // sign-out, closeButton Close.
        if ((dirtyFlags & 2048L) != 0L) {
            this.optionOne.p.setOnClickListener(this.mCallback2);
            OptionItemBinding optionItemBinding = this.optionOne;
            View view = this.p;
            int icon = R.drawable.ic_profile_circled;
            z0.f(view, icon, optionItemBinding);
            optionItemBinding = this.optionOne;
            view = this.p;
            int text = R.string.parent_zone_option_account;
            a2_2.c(view, text, optionItemBinding);
            this.optionTwo.p.setOnClickListener(this.mCallback8);
            optionItemBinding = this.optionTwo;
            view = this.p;
            icon = R.drawable.ic_children_privacy;
            z0.f(view, icon, optionItemBinding);
            optionItemBinding = this.optionTwo;
            view = this.p;
            text = R.string.parent_zone_option_children_policy;
            a2_2.c(view, text, optionItemBinding);
            this.optionThree.p.setOnClickListener(this.mCallback5);
            // optionThree, optionSix and mboundView11 are the rows given setSectionEnd(true). Only
            // mboundView11 is also highlighted.
            this.optionThree.setSectionEnd(true);
            optionItemBinding = this.optionThree;
            view = this.p;
            icon = R.drawable.ic_content_filtering;
            z0.f(view, icon, optionItemBinding);
            optionItemBinding = this.optionThree;
            view = this.p;
            text = R.string.parent_zone_option_content_filtering;
            a2_2.c(view, text, optionItemBinding);
            this.optionFour.p.setOnClickListener(this.mCallback4);
            optionItemBinding = this.optionFour;
            view = this.p;
            icon = R.drawable.ic_tune;
            z0.f(view, icon, optionItemBinding);
            optionItemBinding = this.optionFour;
            view = this.p;
            text = R.string.parent_zone_option_controls;
            a2_2.c(view, text, optionItemBinding);
            this.optionFive.p.setOnClickListener(this.mCallback9);
            optionItemBinding = this.optionFive;
            view = this.p;
            icon = R.drawable.ic_list;
            z0.f(view, icon, optionItemBinding);
            optionItemBinding = this.optionFive;
            view = this.p;
            text = R.string.parent_zone_option_faq;
            a2_2.c(view, text, optionItemBinding);
            this.optionSix.p.setOnClickListener(this.mCallback10);
            this.optionSix.setSectionEnd(true);
            optionItemBinding = this.optionSix;
            view = this.p;
            icon = R.drawable.ic_help;
            z0.f(view, icon, optionItemBinding);
            optionItemBinding = this.optionSix;
            view = this.p;
            text = R.string.parent_zone_option_help;
            a2_2.c(view, text, optionItemBinding);
            this.closeButton.setOnClickListener(this.mCallback12);
            this.optionSeven.p.setOnClickListener(this.mCallback1);
            optionItemBinding = this.optionSeven;
            view = this.p;
            icon = R.drawable.ic_donut_chart;
            z0.f(view, icon, optionItemBinding);
            optionItemBinding = this.optionSeven;
            view = this.p;
            text = R.string.parent_zone_option_reports;
            a2_2.c(view, text, optionItemBinding);
            this.mboundView11.p.setOnClickListener(this.mCallback11);
            this.mboundView11.setSectionEnd(true);
            this.mboundView11.setHighlighted(true);
            optionItemBinding = this.mboundView11;
            view = this.p;
            icon = R.drawable.ic_logout;
            z0.f(view, icon, optionItemBinding);
            optionItemBinding = this.mboundView11;
            view = this.p;
            text = R.string.parent_zone_button_sign_out;
            a2_2.c(view, text, optionItemBinding);
            this.optionEight.p.setOnClickListener(this.mCallback7);
            optionItemBinding = this.optionEight;
            view = this.p;
            icon = R.drawable.ic_shield_check;
            z0.f(view, icon, optionItemBinding);
            optionItemBinding = this.optionEight;
            view = this.p;
            text = R.string.parent_zone_option_policy;
            a2_2.c(view, text, optionItemBinding);
            this.optionNine.p.setOnClickListener(this.mCallback3);
            optionItemBinding = this.optionNine;
            view = this.p;
            icon = R.drawable.ic_group;
            z0.f(view, icon, optionItemBinding);
            optionItemBinding = this.optionNine;
            view = this.p;
            text = R.string.parent_zone_option_profiles;
            a2_2.c(view, text, optionItemBinding);
            this.optionTen.p.setOnClickListener(this.mCallback6);
            optionItemBinding = this.optionTen;
            view = this.p;
            icon = R.drawable.ic_terms;
            z0.f(view, icon, optionItemBinding);
            optionItemBinding = this.optionTen;
            view = this.p;
            text = R.string.parent_zone_option_terms;
            a2_2.c(view, text, optionItemBinding);
        }

        // The child rows run on every pass, whatever the flags were, so each row can apply its own
        // pending changes.
        this.optionSeven.g();
        this.optionOne.g();
        this.optionNine.g();
        this.optionFour.g();
        this.optionThree.g();
        this.optionTen.g();
        this.optionEight.g();
        this.optionTwo.g();
        this.optionFive.g();
        this.optionSix.g();
        this.mboundView11.g();
    }

    /**
     * Maps each observed row to its own dirty bit: local id 0 gives 1, 1 gives 2, 2 gives 4, and
     * so on up to 9, which gives 512. Only fieldId 0 marks a row dirty. Other field ids and
     * unknown local ids return false. f() does not read any of these bits.
     */
    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        boolean changed = false;

        switch (localFieldId) {
            case 0:
                OptionItemBinding it = (OptionItemBinding)object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                    }

                    changed = true;
                    return changed;
                }
                break;
            case 1:
                it = (OptionItemBinding)object;
                return this.onChangeReportsRow(fieldId);
            case 2:
                it = (OptionItemBinding)object;
                return this.onChangeWelcomeRow(fieldId);
            case 3:
                it = (OptionItemBinding)object;
                return this.onChangeFaqRow(fieldId);
            case 4:
                it = (OptionItemBinding)object;
                return this.onChangeAvatarRow(fieldId);
            case 5:
                it = (OptionItemBinding)object;
                return this.onChangeProfilesRow(fieldId);
            case 6:
                it = (OptionItemBinding)object;
                return this.onChangeHelpRow(fieldId);
            case 7:
                it = (OptionItemBinding)object;
                return this.onChangePolicyRow(fieldId);
            case 8:
                it = (OptionItemBinding)object;
                return this.onChangeSignOutRow(fieldId);
            case 9:
                it = (OptionItemBinding)object;
                return this.onChangeTermsRow(fieldId);
        }

        return false;
    }

    /**
     * Accepts only variable id 17, storing it as menuPresenter and setting bit 1024. Any other id
     * returns false and changes nothing.
     */
    @Override
    public final boolean x(int variableId, @Nullable Object variable) {
        ParentalZoneHomeViewModel viewModel;
        boolean updated = false;

        if (17 == variableId) {
            viewModel = (ParentalZoneHomeViewModel)variable;
            this.menuPresenter = viewModel;
            synchronized (this) {
                this.mDirtyFlags |= 1024L;
            }

            this.e(17);
            this.p();
            updated = true;
        }

        return updated;
    }

    /**
     * Each onChange method sets one bit. Use the bit in the method, not the row its name suggests,
     * when relating it to n().
     */
    public final boolean onChangePolicyRow(int fieldId) {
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
     * Pending if this binding has any dirty bit or any row is pending. The checks stop at the
     * first row that is.
     */
    @Override
    public final boolean i() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (optionSeven.i()) {
            return true;
        } else if (optionOne.i()) {
            return true;
        } else if (optionNine.i()) {
            return true;
        } else if (optionFour.i()) {
            return true;
        } else if (optionThree.i()) {
            return true;
        } else if (optionTen.i()) {
            return true;
        } else if (optionEight.i()) {
            return true;
        } else if (optionTwo.i()) {
            return true;
        } else if (optionFive.i()) {
            return true;
        } else if (optionSix.i()) {
            return true;
        } else if (this.mboundView11.i()) {
            return true;
        }

        return false;
    }

    /**
     * Assigns 2048 outright, dropping any other bits, because the full rebind covers everything
     * they stand for. Every row is invalidated too before p() runs.
     */
    @Override
    public final void j() {
        synchronized (this) {
            this.mDirtyFlags = 2048L;
        }

        optionSeven.j();
        optionOne.j();
        optionNine.j();
        optionFour.j();
        optionThree.j();
        optionTen.j();
        optionEight.j();
        optionTwo.j();
        optionFive.j();
        optionSix.j();
        this.mboundView11.j();
        this.p();
    }

    /**
     * The lifecycle owner is passed to every included row after super handles this binding.
     */
    @Override
    public final void t(@Nullable LifecycleOwner lifecycleOwner) {
        super.t(lifecycleOwner);
        optionSeven.t(lifecycleOwner);
        optionOne.t(lifecycleOwner);
        optionNine.t(lifecycleOwner);
        optionFour.t(lifecycleOwner);
        optionThree.t(lifecycleOwner);
        optionTen.t(lifecycleOwner);
        optionEight.t(lifecycleOwner);
        optionTwo.t(lifecycleOwner);
        optionFive.t(lifecycleOwner);
        optionSix.t(lifecycleOwner);
        this.mboundView11.t(lifecycleOwner);
    }
}
