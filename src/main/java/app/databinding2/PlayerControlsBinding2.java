/*
 * Binds the player controls panel: eight inputs (several Boolean flags, a StreamItem and a click
 * listener) decide the title texts, the play or pause icon, one shared click listener and which
 * buttons and overlays are visible, and values are forwarded to two included bindings. Each setter
 * stores its value, sets one dirty bit, notifies its property id and requests a rebind.
 * executeBindings takes and clears the bits under the lock, derives combined visibility values,
 * using temporary bits on its local copy to track which branches were taken, applies only the
 * views whose inputs changed, and runs the included bindings last.
 */
package app.databinding2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bravolor.common.ui.ImageBindings;
import com.bravolor.mobile.ui.custom.LottieImageButton;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import streaming.StreamItem;
import tv.sensical.android.R;

/**
 * Low bits of mDirtyFlags record which input changed: 1 tabs field, 2 switch row field, 4
 * isChecked, 8 isActive, 0x10 viewModel, 0x20 isFocused, 0x40 isSelected, 0x80 isExpanded, 0x100
 * isVisibleState, 0x200 clickListener, 0x400 full refresh. Bits from 0x800 up are set only on the
 * local copy inside executeBindings() and never reach mDirtyFlags.
 */
public final class PlayerControlsBinding2 extends ControlPanelBinding {
    /**
     * The root (index 0) includes two layouts whose bindings land in slots 18 and 19 of the 26
     * slots that mapBindings fills.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(26);
    public static final SparseIntArray viewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        String[] layoutNames = {"view_controls_bottom", "view_player_bottom"};
        includedLayouts.setIncludes(0, layoutNames, new int[]{18, 19},
                new int[]{R.layout.view_controls_bottom, R.layout.view_player_bottom});
        // Views with ids but no expressions get slots 20 to 25; of these the constructor passes on
        // only the text views in slots 22 and 24.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.mediaRouteButton, 20);
        viewsWithIds.put(R.id.ivCastBorder, 21);
        viewsWithIds.put(R.id.tvAdCount, 22);
        viewsWithIds.put(R.id.ivTimer, 23);
        viewsWithIds.put(R.id.tvAdTimer, 24);
        viewsWithIds.put(R.id.tvRemain, 25);
    }

    public PlayerControlsBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 26, includedLayouts, viewsWithIds));
    }

    private PlayerControlsBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The casts must follow the super constructor's parameter order: slot 19, the
        // view_player_bottom include, becomes the tabs binding and slot 18, the
        // view_controls_bottom include, becomes the switch row.
        super(bindingComponent, view, (ImageButton) bindings[3], (ImageView) bindings[10],
                (LottieImageButton) bindings[12], (LottieImageButton) bindings[11], (Button) bindings[13],
                (MotionLayout) bindings[0], (ImageButton) bindings[15], (ImageButton) bindings[16],
                (ImageButton) bindings[17], (ImageView) bindings[8], (ConstraintLayout) bindings[14],
                (LinearLayout) bindings[4], (TabsListBinding) bindings[19], (SwitchRowBinding) bindings[18],
                (TextView) bindings[22], (TextView) bindings[24], (TextView) bindings[9], (TextView) bindings[5],
                (TextView) bindings[7], (TextView) bindings[6], (View) bindings[1], (View) bindings[2]);
        // mapBindings locates views by their layout tags, so those tags are cleared once each view
        // is held in a field.
        this.btnBack.setTag(null);
        this.btnBlock.setTag(null);
        this.btnCC.setTag(null);
        this.btnLike.setTag(null);
        this.btnSeeAllEpisodes.setTag(null);
        this.layoutMotion.setTag(null);
        this.ibBackward.setTag(null);
        this.ibForward.setTag(null);
        this.ibPlayPause.setTag(null);
        this.ivLive.setTag(null);
        this.playerBottomLayout.setTag(null);
        this.playerToolbarLayout.setTag(null);
        // Registering each include as contained routes its rebind requests through this binding.
        ViewDataBinding tabsBinding = this.playerTabs;
        if (tabsBinding != null) {
            setContainedBinding(tabsBinding);
        }
        ViewDataBinding switchBinding = this.switchRow;
        if (switchBinding != null) {
            setContainedBinding(switchBinding);
        }
        this.tvLive.setTag(null);
        this.tvShowTime.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvTitle.setTag(null);
        this.vOverlayPlayer.setTag(null);
        this.viewTopShadow.setTag(null);
        // Tagging the root with this binding lets the data binding utilities return it from the
        // view later.
        view.setTag(R.id.dataBinding, this);
        // Starts from the full-refresh bit 0x400, which lies in every mask below, so the first
        // pass sets every view.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing under the lock means a setter running during this pass sets its
            // bit again and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Inputs are read once into locals, so every step of this pass works from the same values.
        Boolean isChecked = this.isChecked;
        Boolean isActive = this.isActive;
        StreamItem viewModel = this.viewModel;
        Boolean isFocused = this.isFocused;
        Boolean isSelected = this.isSelected;
        Boolean isExpanded = this.isExpanded;
        Boolean isVisibleState = this.isVisibleState;
        View.OnClickListener clickListener = this.clickListener;
        // Mask 0x404 is isChecked or a full refresh; safeUnbox turns a null Boolean into false, so
        // an unset value hides playerBottomLayout.
        boolean checked = (dirtyFlags & 0x404L) != 0 ? ViewDataBinding.safeUnbox(isChecked) : false;
        // Each mask lists every input a derived value depends on: active drives the toolbar group
        // by itself (0x408) and the like and see-all buttons together with expanded, hence 0x488.
        // Bits 0x1000 and 0x800 record which branch active took.
        long activeFlags = dirtyFlags & 0x488L;
        boolean active;
        if (activeFlags != 0) {
            active = ViewDataBinding.safeUnbox(isActive);
            if (activeFlags != 0) {
                if (active) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        } else {
            active = false;
        }
        Drawable drawable = null;
        String title;
        String time;
        String subtitle;
        // Texts are read from the StreamItem only when it or the full-refresh bit changed; a null
        // item sets all three texts to null.
        if ((dirtyFlags & 0x410L) != 0 && viewModel != null) {
            title = viewModel.getTitle();
            time = viewModel.getTime();
            subtitle = viewModel.getSubtitle();
        } else {
            subtitle = null;
            title = null;
            time = null;
        }
        // notFocused feeds btnBlock together with expanded; bit 0x4000 marks the true branch,
        // where notExpanded must also be read.
        long focusedFlags = dirtyFlags & 0x4a0L;
        boolean notFocused;
        if (focusedFlags != 0) {
            notFocused = !ViewDataBinding.safeUnbox(isFocused);
            if (focusedFlags != 0) {
                dirtyFlags |= notFocused ? 0x4000L : 0x2000L;
            }
        } else {
            notFocused = false;
        }
        // selected feeds two results: with active (0x8 in the mask) the vOverlayPlayer value, and
        // with expanded the transport buttons. Bits 0x40000 and 0x400000 mark its true branches,
        // which need active and notExpanded.
        long selectedFlags = dirtyFlags & 0x4c8L;
        boolean selected;
        if (selectedFlags != 0) {
            selected = ViewDataBinding.safeUnbox(isSelected);
            if (selectedFlags != 0) {
                if (selected) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x4c0L) != 0) {
                dirtyFlags |= selected ? 0x400000L : 0x200000L;
            }
        } else {
            selected = false;
        }
        boolean expanded;
        if ((dirtyFlags & 0x480L) != 0) {
            expanded = ViewDataBinding.safeUnbox(isExpanded);
        } else {
            expanded = false;
        }
        // The icon follows isVisibleState, which setActive writes: true gives the pause drawable,
        // while false or null gives the play drawable.
        long visibleFlags = dirtyFlags & 0x500L;
        if (visibleFlags != 0) {
            boolean visible = ViewDataBinding.safeUnbox(isVisibleState);
            if (visibleFlags != 0) {
                dirtyFlags |= visible ? 0x100000L : 0x80000L;
            }
            Context context;
            int drawableId;
            if (visible) {
                context = this.ibPlayPause.getContext();
                drawableId = R.drawable.ic_pause_mobile;
            } else {
                context = this.ibPlayPause.getContext();
                drawableId = R.drawable.ic_play;
            }
            drawable = AppCompatResources.getDrawable(context, drawableId);
        }
        // When selected is true, active is read here even if its own bits were clear, because
        // selectedAndActive needs its current value; for example, a lone setSelected(true) gives
        // dirtyFlags 0x40, skips the first read at the 0x488 mask and is caught here.
        if ((dirtyFlags & 0x40000L) != 0) {
            active = ViewDataBinding.safeUnbox(isActive);
            if ((dirtyFlags & 0x488L) != 0) {
                if (active) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        }
        boolean notExpanded;
        // notExpanded is read only when a true branch needs it, not focused (0x4000) or selected
        // (0x400000); otherwise it stays false.
        if ((dirtyFlags & 0x404000L) != 0) {
            expanded = ViewDataBinding.safeUnbox(isExpanded);
            notExpanded = !expanded;
        } else {
            notExpanded = false;
        }
        // Parses as (changed && notFocused) ? notExpanded : false, so btnBlock shows only while
        // not focused and not expanded.
        boolean imageMainVisible = (dirtyFlags & 0x4a0L) != 0 && notFocused ? notExpanded : false;
        // Worked case: dirtyFlags 0x40 with isSelected and isActive true and isExpanded false
        // gives selected, active and notExpanded all true, so selectedAndActive, controlsVisible
        // and separatorTopVisible are true. The transport buttons and vOverlayPlayer are then
        // shown, while btnLike is left untouched because 0x488 is clear.
        long separatorFlags = dirtyFlags & 0x4c8L;
        boolean selectedAndActive;
        if (separatorFlags != 0) {
            if (selected) {
                selectedAndActive = active;
            } else {
                selectedAndActive = false;
            }
            if (separatorFlags != 0) {
                dirtyFlags |= selectedAndActive ? 0x10000L : 0x8000L;
            }
        } else {
            selectedAndActive = false;
        }
        boolean controlsVisible;
        // Transport buttons show only while selected and not expanded; the same value goes to the
        // tabs include as selected and to the switch row as checked.
        if ((dirtyFlags & 0x4c0L) != 0 && selected) {
            controlsVisible = notExpanded;
        } else {
            controlsVisible = false;
        }
        // These re-reads of isExpanded cover paths where notExpanded was skipped above but a
        // branch taken later, active or selectedAndActive, now needs it.
        if ((dirtyFlags & 0x11000L) != 0) {
            expanded = ViewDataBinding.safeUnbox(isExpanded);
            notExpanded = !expanded;
        }
        // activeAndCollapsed is active and not expanded; secondaryVisible repeats the notExpanded
        // test, so btnLike and btnSeeAllEpisodes show only in that case.
        long activeCollapsedFlags = dirtyFlags & 0x488L;
        boolean activeAndCollapsed;
        if (activeCollapsedFlags != 0) {
            if (active) {
                activeAndCollapsed = notExpanded;
            } else {
                activeAndCollapsed = false;
            }
            if (activeCollapsedFlags != 0) {
                if (activeAndCollapsed) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
        } else {
            activeAndCollapsed = false;
        }
        long separatorTopFlags = dirtyFlags & 0x4c8L;
        boolean separatorTopVisible;
        if (separatorTopFlags != 0) {
            separatorTopVisible = selectedAndActive ? notExpanded : false;
        } else {
            separatorTopVisible = false;
        }
        if ((dirtyFlags & 0x1000000L) != 0) {
            expanded = ViewDataBinding.safeUnbox(isExpanded);
            notExpanded = !expanded;
        }
        long secondaryFlags = dirtyFlags & 0x488L;
        boolean secondaryVisible = secondaryFlags != 0 ? activeAndCollapsed ? notExpanded : false : false;
        // Mask 0x600 is the listener or a full refresh; the same listener object receives clicks
        // from every button, the motion layout and both includes.
        if ((dirtyFlags & 0x600L) != 0) {
            this.btnBack.setOnClickListener(clickListener);
            this.btnBlock.setOnClickListener(clickListener);
            this.btnCC.setOnClickListener(clickListener);
            this.btnLike.setOnClickListener(clickListener);
            this.btnSeeAllEpisodes.setOnClickListener(clickListener);
            this.layoutMotion.setOnClickListener(clickListener);
            this.ibBackward.setOnClickListener(clickListener);
            this.ibForward.setOnClickListener(clickListener);
            this.ibPlayPause.setOnClickListener(clickListener);
            this.playerTabs.setClickListener(clickListener);
            this.switchRow.setClickListener(clickListener);
        }
        // Mask 0x408 rather than 0x488, because these four views depend on active alone and not on
        // expanded.
        if ((dirtyFlags & 0x408L) != 0) {
            ImageBindings.setViewVisible(this.btnBack, active);
            ImageBindings.setViewVisible(this.btnCC, active);
            ImageBindings.setViewVisible(this.playerToolbarLayout, active);
            ImageBindings.setViewVisible(this.viewTopShadow, active);
        }
        if ((dirtyFlags & 0x4a0L) != 0) {
            ImageBindings.setViewVisible(this.btnBlock, imageMainVisible);
        }
        if (secondaryFlags != 0) {
            ImageBindings.setViewVisible(this.btnLike, secondaryVisible);
            ImageBindings.setViewVisible(this.btnSeeAllEpisodes, secondaryVisible);
        }
        if ((dirtyFlags & 0x4c0L) != 0) {
            ImageBindings.setViewVisible(this.ibBackward, controlsVisible);
            ImageBindings.setViewVisible(this.ibForward, controlsVisible);
            ImageBindings.setViewVisible(this.ibPlayPause, controlsVisible);
            this.playerTabs.setSelected(controlsVisible);
            this.switchRow.setChecked(controlsVisible);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            this.ibPlayPause.setImageDrawable(drawable);
        }
        // The live indicators and the show time are visible only while expanded.
        if ((dirtyFlags & 0x480L) != 0) {
            ImageBindings.setViewVisible(this.ivLive, expanded);
            ImageBindings.setViewVisible(this.tvLive, expanded);
            ImageBindings.setViewVisible(this.tvShowTime, expanded);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            ImageBindings.setViewVisible(this.playerBottomLayout, checked);
        }
        if ((dirtyFlags & 0x410L) != 0) {
            TextViewBindingAdapter.setText(this.tvShowTime, time);
            TextViewBindingAdapter.setText(this.tvSubtitle, subtitle);
            TextViewBindingAdapter.setText(this.tvTitle, title);
        }
        // vOverlayPlayer shows only when selected and active are both true and the panel is not
        // expanded.
        if (separatorTopFlags != 0) {
            ImageBindings.setViewVisible(this.vOverlayPlayer, separatorTopVisible);
        }
        // The includes run last so they pick up the listener and the selected and checked values
        // set above in this same pass.
        executeBindingsOn(this.switchRow);
        executeBindingsOn(this.playerTabs);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean z = true;
        SwitchRowBinding switchRowBinding = null;
        TabsListBinding tabsListBinding = null;
        switch (localFieldId) {
            case 0:
                tabsListBinding = (TabsListBinding) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    mDirtyFlags |= 1;
                }
                break;
            case 1:
                switchRowBinding = (SwitchRowBinding) object;
                return onFieldChangeInternal(fieldId);
            default:
                return false;
        }
        return z;
    }

    @Override // app.databinding2.ControlPanelBinding
    public final void setSelected(Boolean selected) {
        // Each setter stores one input, ORs its bit, notifies its property id and requests a
        // rebind; the bit is set under the lock that executeBindings uses to clear the flags.
        isSelected = selected;
        synchronized (this) {
            mDirtyFlags |= 64;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override // app.databinding2.ControlPanelBinding
    public final void setFocused(Boolean systemVisible) {
        // Stores into isActive, which drives the back, CC, toolbar and shadow visibility.
        this.isActive = systemVisible;
        synchronized (this) {
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override // app.databinding2.ControlPanelBinding
    public final void setVisibleState(Boolean visible) {
        // Stores into isChecked, which decides playerBottomLayout visibility.
        isChecked = visible;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override // app.databinding2.ControlPanelBinding
    public final void setExpanded(Boolean isOpen) {
        isExpanded = isOpen;
        synchronized (this) {
            mDirtyFlags |= 128;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override // app.databinding2.ControlPanelBinding
    public final void setActive(Boolean active) {
        // Stores into isVisibleState, which picks the play or pause drawable.
        isVisibleState = active;
        synchronized (this) {
            mDirtyFlags |= 256;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override // app.databinding2.ControlPanelBinding
    public final void setChecked(Boolean checked) {
        // Stores into isFocused, whose negation feeds btnBlock visibility.
        isFocused = checked;
        synchronized (this) {
            mDirtyFlags |= 32;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override // app.databinding2.ControlPanelBinding
    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 512;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override // app.databinding2.ControlPanelBinding
    public final void setViewModel(StreamItem streamItem) {
        viewModel = streamItem;
        synchronized (this) {
            mDirtyFlags |= 16;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    public final boolean onFieldChangeInternal(int i) {
        // Handles the switch row's change: fieldId 0 sets bit 2 and returns true, which makes the
        // library request a rebind.
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags |= 2;
                return true;
            }
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending for this binding as well.
        if (this.switchRow.hasPendingBindings()) {
            return true;
        }
        if (this.playerTabs.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since 0x400 lies in every mask and already covers the
            // single-input bits.
            mDirtyFlags = 1024;
        }
        // The includes are invalidated too, so a full refresh rebinds them as well.
        this.switchRow.invalidateAll();
        this.playerTabs.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The includes get the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.switchRow.setLifecycleOwner(lifecycleOwner);
        this.playerTabs.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variable, Object obj) {
        if (4 == variable) {
            setVisibleState((Boolean) obj);
        } else if (3 == variable) {
            setFocused((Boolean) obj);
        } else if (16 == variable) {
            setViewModel((StreamItem) obj);
        } else if (9 == variable) {
            setChecked((Boolean) obj);
        } else if (2 == variable) {
            setSelected((Boolean) obj);
        } else if (6 == variable) {
            setExpanded((Boolean) obj);
        } else if (8 == variable) {
            setActive((Boolean) obj);
        } else if (10 == variable) {
            setClickListener((View.OnClickListener) obj);
        } else {
            return false;
        }
        return true;
    }
}
