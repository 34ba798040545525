/*
 * Binds a player controls layout, which includes two child bindings, to eight variables:
 * visibility, focus, selection, checked, expanded and active flags, a StreamItem for the texts,
 * and one click listener shared by the buttons and the children. Each setter stores its value,
 * sets one dirty bit and requests a rebind. executeBindings reads only the flags its masks need
 * and records which branch each condition took in high bits of its local copy. It uses those bits
 * to read further flags lazily before combining them into view visibilities. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also forward to both children.
 */
package app.databinding2;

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

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.bravolor.common.ui.ImageBindings;
import com.bravolor.mobile.ui.custom.LottieImageButton;
import streaming.StreamItem;
import tv.sensical.android.R;
import androidx.appcompat.content.res.AppCompatResources;

public final class PlayerControlsBinding extends ControlPanelBinding {

    /**
     * There are 28 view slots. The root (slot 0) includes view_controls_bottom at slot 18 and
     * view_player_bottom at slot 19, for which mapBindings supplies child bindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(28);
    public static final SparseIntArray sViewsWithIds;

    static {
        String[] names = { "view_controls_bottom", "view_player_bottom" };

        sIncludes.setIncludes(0, names, new int[] { 18, 19 }, new int[] { R.layout.view_controls_bottom, R.layout.view_player_bottom });

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.animatedGuideline, 20);
        sViewsWithIds.put(R.id.toolbarGuideline, 21);
        sViewsWithIds.put(R.id.mediaRouteButton, 22);
        sViewsWithIds.put(R.id.ivCastBorder, 23);
        sViewsWithIds.put(R.id.tvAdCount, 24);
        sViewsWithIds.put(R.id.ivTimer, 25);
        sViewsWithIds.put(R.id.tvAdTimer, 26);
        sViewsWithIds.put(R.id.tvRemain, 27);
    }

    /**
     * Bits 0x4 to 0x200 are set by the setters (visible state, focused, view model, checked,
     * selected, expanded, active, click listener). Bits 0x1 and 0x2 come from observable changes
     * and 0x400 from invalidateAll(). Bits from 0x800 upward are set only on the local copy in executeBindings(), to record
     * which branch of a condition was taken.
     */
    public long mDirtyFlags = -1L;

    public PlayerControlsBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 28, PlayerControlsBinding.sIncludes, PlayerControlsBinding.sViewsWithIds));
    }

    private PlayerControlsBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // Array indices must match the layout slots: 18 is the included SwitchRowBinding and 19 is
        // the TabsListBinding.
        super(bindingComponent, view, (ImageButton) array[3], (ImageView) array[10], (LottieImageButton) array[12], (LottieImageButton) array[11], (Button) array[13], (MotionLayout) array[0], (ImageButton) array[15], (ImageButton) array[16], (ImageButton) array[17], (ImageView) array[8], (ConstraintLayout) array[14], (LinearLayout) array[4], (TabsListBinding) array[19], (SwitchRowBinding) array[18], (TextView) array[24], (TextView) array[26], (TextView) array[9], (TextView) array[5], (TextView) array[7], (TextView) array[6], (View) array[1], (View) array[2]);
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
        ViewDataBinding includedBinding = this.playerTabs;
        if (includedBinding != null) {
            setContainedBinding(includedBinding);
        }
        ViewDataBinding includedBindingTwo = this.switchRow;
        if (includedBindingTwo != null) {
            setContainedBinding(includedBindingTwo);
        }
        this.tvLive.setTag(null);
        this.tvShowTime.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvTitle.setTag(null);
        this.vOverlayPlayer.setTag(null);
        this.viewTopShadow.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // This call comes last, once the children exist, because invalidateAll also invalidates
        // them.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this){
            // Branch bits are later ORed only into this local copy, so they never reach the field.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Boolean isVisibleState = this.isVisibleState;
        Boolean isFocused = this.isFocused;
        StreamItem viewModel = this.viewModel;
        Boolean isChecked = this.isChecked;
        Boolean isSelected = this.isSelected;
        Boolean isExpanded = this.isExpanded;
        Boolean isActive = this.isActive;
        View.OnClickListener clickListener = this.clickListener;

        boolean fallback = false;

        boolean visibleState;
        // 0x404 is the visibleState bit plus the full-rebind bit. A null Boolean unboxes to false
        // here and in every read below.
        if ((mDirtyFlags & 0x404L) != 0L) {
            visibleState = ViewDataBinding.safeUnbox(isVisibleState);
        } else {
            visibleState = false;
        }

        // Focus feeds the toolbar buttons, the see-all button and the overlay, so it is read
        // whenever focus, visibleState, expanded or a full rebind is dirty. Bit 0x1000 records
        // true and 0x800 records false.
        long focusedMask = mDirtyFlags & 0x48cL;
        boolean focused;
        if (focusedMask != 0L) {
            focused = ViewDataBinding.safeUnbox(isFocused);
            if (focusedMask != 0L) {
                if (focused) {
                    mDirtyFlags |= 0x1000L;
                } else {
                    mDirtyFlags |= 0x800L;
                }
            }
        } else {
            focused = false;
        }

        Drawable drawable = null;
        String secondaryText;
        String primaryText;
        String tertiaryText;
        // With no StreamItem, all three strings stay null and are still written when 0x410 is set.
        if ((mDirtyFlags & 0x410L) != 0L && viewModel != null) {
            secondaryText = viewModel.getTitle();
            primaryText = viewModel.getTime();
            tertiaryText = viewModel.getSubtitle();
        } else {
            tertiaryText = null;
            secondaryText = null;
            primaryText = null;
        }

        long checkedMask = mDirtyFlags & 0x4a0L;
        boolean notChecked;
        if (checkedMask != 0L) {
            notChecked = !ViewDataBinding.safeUnbox(isChecked);
            if (checkedMask != 0L) {
                // 0x4000 marks not checked and 0x2000 marks checked. 0x4000 later triggers the
                // expanded read that showImageMain needs.
                mDirtyFlags |= notChecked ? 16384L : 8192L;
            }
        } else {
            notChecked = false;
        }

        long selectedMask = mDirtyFlags & 0x4c8L;
        boolean selected;
        if (selectedMask != 0L) {
            // 0x100000 and 0x80000 record selected true or false for the overlay chain. When
            // selected or expanded is dirty, 0x1000000 and 0x800000 record it again for the
            // controls chain.
            selected = ViewDataBinding.safeUnbox(isSelected);
            if (selectedMask != 0L) {
                if (selected) {
                    mDirtyFlags |= 0x100000L;
                } else {
                    mDirtyFlags |= 0x80000L;
                }
            }
            if ((mDirtyFlags & 0x4c0L) != 0L) {
                mDirtyFlags |= selected ? 16777216L : 8388608L;
            }
        } else {
            selected = false;
        }

        boolean expanded;
        if ((mDirtyFlags & 0x480L) != 0L) {
            expanded = ViewDataBinding.safeUnbox(isExpanded);
        } else {
            expanded = false;
        }

        long activeMask = mDirtyFlags & 0x500L;
        if (activeMask != 0L) {
            boolean active = ViewDataBinding.safeUnbox(isActive);
            if (activeMask != 0L) {
                mDirtyFlags |= active ? 4194304L : 2097152L;
            }
            // Active true picks the pause drawable, and false or null picks the play drawable.
            drawable = active ? AppCompatResources.getDrawable(ibPlayPause.getContext(), R.drawable.ic_pause_mobile)
                    : AppCompatResources.getDrawable(ibPlayPause.getContext(), R.drawable.ic_play);
        }

        // When only selected changed, focus was not read above, yet selectedAndFocused needs it
        // once selected is true, so it is read here.
        if ((mDirtyFlags & 0x100000L) != 0L) {
            focused = ViewDataBinding.safeUnbox(isFocused);
            if ((mDirtyFlags & 0x48cL) != 0L) {
                if (focused) {
                    mDirtyFlags |= 0x1000L;
                } else {
                    mDirtyFlags |= 0x800L;
                }
            }
        }

        boolean notExpanded;
        // Expanded is read here only when notChecked (0x4000) or selected-for-controls (0x1000000)
        // is true, the two cases where notExpanded decides a result.
        if ((mDirtyFlags & 0x1004000L) != 0L) {
            expanded = ViewDataBinding.safeUnbox(isExpanded);
            notExpanded = !expanded;
        } else {
            notExpanded = false;
        }

        // btnBlock is visible only when not checked and not expanded. For example, checked null
        // with expanded false gives true, while checked true gives false.
        boolean showImageMain = (mDirtyFlags & 0x4a0L) != 0L && notChecked ? notExpanded : false;

        long selectedFocusedMask = mDirtyFlags & 0x4c8L;
        boolean selectedAndFocused;
        if (selectedFocusedMask != 0L) {
            if (selected) {
                selectedAndFocused = focused;
            } else {
                selectedAndFocused = false;
            }
            if (selectedFocusedMask != 0L) {
                mDirtyFlags |= selectedAndFocused ? 65536L : 32768L;
            }
        } else {
            selectedAndFocused = false;
        }

        boolean showControls;
        // The seek and play buttons, the tab selection and the switch state all follow selected &&
        // !expanded.
        if ((mDirtyFlags & 0x4c0L) != 0L && selected) {
            showControls = notExpanded;
        } else {
            showControls = false;
        }

        // If focused (0x1000) or selected-and-focused (0x10000) is true, notExpanded is
        // recomputed, since the see-all button and the overlay depend on it and the read at
        // 0x1004000 may have been skipped.
        if ((mDirtyFlags & 0x11000L) != 0L) {
            expanded = ViewDataBinding.safeUnbox(isExpanded);
            notExpanded = !expanded;
        }

        long focusedExpandedMask = mDirtyFlags & 0x48cL;
        boolean focusedAndNotExpanded;
        if (focusedExpandedMask != 0L) {
            if (focused) {
                focusedAndNotExpanded = notExpanded;
            } else {
                focusedAndNotExpanded = false;
            }
            if (focusedExpandedMask != 0L) {
                if (focusedAndNotExpanded) {
                    mDirtyFlags |= 0x40000L;
                } else {
                    mDirtyFlags |= 0x20000L;
                }
            }
        } else {
            focusedAndNotExpanded = false;
        }

        // From here on notExpanded holds the visibility of viewTop
        long viewTopMask = mDirtyFlags & 0x4c8L;
        // The overlay is visible only when selected, focused and not expanded; every other case
        // forces false.
        if (viewTopMask == 0L || !selectedAndFocused) {
            notExpanded = false;
        }

        boolean notVisibleState;
        // visibleState is re-read only when focusedAndNotExpanded is true (0x40000), the one case
        // where showButtonThird uses it.
        if ((mDirtyFlags & 0x40000L) != 0L) {
            visibleState = ViewDataBinding.safeUnbox(isVisibleState);
            notVisibleState = !visibleState;
        } else {
            notVisibleState = false;
        }

        long buttonThirdMask = mDirtyFlags & 0x48cL;
        // For example, setFocused(true) with selected true and expanded and visibleState false
        // sets 0x8. Focused reads true (0x1000), selected reads true (0x100000) and
        // selectedAndFocused gives 0x10000. Expanded then reads false, so the overlay, the see-all
        // button and the 0x408 toolbar views all become visible.
        boolean showButtonThird = buttonThirdMask != 0L ? focusedAndNotExpanded ? notVisibleState : fallback : false;

        // The shared listener goes to every button, the motion layout and both children whenever
        // it changes or on a full rebind.
        if ((mDirtyFlags & 0x600L) != 0L) {
            this.btnBack.setOnClickListener(clickListener);
            this.btnBlock.setOnClickListener(clickListener);
            this.btnCC.setOnClickListener(clickListener);
            this.btnLike.setOnClickListener(clickListener);
            this.btnSeeAllEpisodes.setOnClickListener(clickListener);
            this.layoutMotion.setOnClickListener(clickListener);
            this.ibBackward.setOnClickListener(clickListener);
            this.ibForward.setOnClickListener(clickListener);
            this.ibPlayPause.setOnClickListener(clickListener);
            playerTabs.setClickListener(clickListener);
            switchRow.setClickListener(clickListener);
        }
        if ((mDirtyFlags & 0x408L) != 0L) {
            ImageBindings.setViewVisible(btnBack, focused);
            ImageBindings.setViewVisible(btnCC, focused);
            ImageBindings.setViewVisible(this.playerToolbarLayout, focused);
            ImageBindings.setViewVisible(this.viewTopShadow, focused);
        }
        if ((mDirtyFlags & 0x4a0L) != 0L) {
            ImageBindings.setViewVisible(btnBlock, showImageMain);
        }
        if (buttonThirdMask != 0L) {
            ImageBindings.setViewVisible(btnSeeAllEpisodes, showButtonThird);
        }
        if ((mDirtyFlags & 0x4c0L) != 0L) {
            ImageBindings.setViewVisible(ibBackward, showControls);
            ImageBindings.setViewVisible(ibForward, showControls);
            ImageBindings.setViewVisible(ibPlayPause, showControls);
            playerTabs.setSelected(showControls);
            switchRow.setChecked(showControls);
        }
        if ((mDirtyFlags & 0x500L) != 0L) {
            ibPlayPause.setImageDrawable(drawable);
        }
        if ((mDirtyFlags & 0x480L) != 0L) {
            ImageBindings.setViewVisible(ivLive, expanded);
            ImageBindings.setViewVisible(tvLive, expanded);
            ImageBindings.setViewVisible(tvShowTime, expanded);
        }
        if ((mDirtyFlags & 0x404L) != 0L) {
            ImageBindings.setViewVisible(playerBottomLayout, visibleState);
        }
        if ((mDirtyFlags & 0x410L) != 0L) {
            TextViewBindingAdapter.setText(tvShowTime, primaryText);
            TextViewBindingAdapter.setText(tvSubtitle, tertiaryText);
            TextViewBindingAdapter.setText(tvTitle, secondaryText);
        }
        if (viewTopMask != 0L) {
            ImageBindings.setViewVisible(vOverlayPlayer, notExpanded);
        }
        // The children apply their own pending bindings after this layout's views, on every pass.
        executeBindingsOn(this.switchRow);
        executeBindingsOn(this.playerTabs);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.switchRow.hasPendingBindings()) {
            return true;
        }
        if (this.playerTabs.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed. 0x400 is part of every mask in executeBindings, so the next pass
            // recomputes everything.
            this.mDirtyFlags = 1024L;
        }
        this.switchRow.invalidateAll();
        this.playerTabs.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 1:
                return this.onChangeController(n2);

            case 0: {
                boolean changed = false;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
        }
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        // The children get the same owner, so their LiveData observers follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.switchRow.setLifecycleOwner(lifecycleOwner);
        this.playerTabs.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(final int key, final Object value) {
        // Keys are variable ids: 4 visibleState, 3 focused, 16 viewModel, 9 checked, 2 selected, 6
        // expanded, 8 active, 10 clickListener. Any other key returns false, and a value of the
        // wrong type throws a ClassCastException.
        if (4 == key) {
            this.setVisibleState((Boolean) value);
        } else if (3 == key) {
            this.setFocused((Boolean) value);
        } else if (16 == key) {
            this.setViewModel((StreamItem) value);
        } else if (9 == key) {
            this.setChecked((Boolean) value);
        } else if (2 == key) {
            this.setSelected((Boolean) value);
        } else if (6 == key) {
            this.setExpanded((Boolean) value);
        } else if (8 == key) {
            this.setActive((Boolean) value);
        } else {
            if (10 != key) {
                return false;
            }
            this.setClickListener((View.OnClickListener) value);
        }
        return true;
    }

    @Override
    public final void setActive(final Boolean isActive) {
        this.isActive = isActive;
        synchronized (this) {
            // Bit 0x100 appears only in mask 0x500, so only the play/pause icon is refreshed.
            this.mDirtyFlags |= 0x100L;
        }
        this.notifyPropertyChanged(8);
        this.requestRebind();
    }

    @Override
    public final void setChecked(final Boolean isChecked) {
        this.isChecked = isChecked;
        synchronized (this) {
            // Bit 0x20 reaches only mask 0x4a0, the btnBlock visibility.
            this.mDirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(9);
        this.requestRebind();
    }

    @Override
    public final void setClickListener(final View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // Bit 0x200 reaches only mask 0x600, so the listeners are reapplied but no visibility
            // changes.
            this.mDirtyFlags |= 0x200L;
        }
        this.notifyPropertyChanged(10);
        this.requestRebind();
    }

    @Override
    public final void setExpanded(final Boolean isExpanded) {
        this.isExpanded = isExpanded;
        synchronized (this) {
            // Bit 0x80 is in masks 0x48c, 0x4a0, 0x4c8, 0x4c0 and 0x480, so it refreshes btnBlock,
            // the see-all button, the controls, the overlay and the live indicators.
            this.mDirtyFlags |= 0x80L;
        }
        this.notifyPropertyChanged(6);
        this.requestRebind();
    }

    @Override
    public final void setFocused(final Boolean isFocused) {
        this.isFocused = isFocused;
        synchronized (this) {
            // Bit 0x8 is in masks 0x408, 0x48c and 0x4c8: the toolbar views, the see-all button
            // and the overlay.
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(3);
        this.requestRebind();
    }

    @Override
    public final void setSelected(final Boolean isSelected) {
        this.isSelected = isSelected;
        synchronized (this) {
            // Bit 0x40 is in masks 0x4c8 and 0x4c0: the overlay and the seek and play controls.
            this.mDirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(2);
        this.requestRebind();
    }

    @Override
    public final void setViewModel(final StreamItem viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x10 is only in mask 0x410, so just the three texts are rewritten.
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(16);
        this.requestRebind();
    }

    @Override
    public final void setVisibleState(final Boolean visibleState) {
        this.isVisibleState = visibleState;
        synchronized (this) {
            // Bit 0x4 is in masks 0x404 and 0x48c: the bottom layout and the see-all button.
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(4);
        this.requestRebind();
    }

    /**
     * Handles observer slot 1; like slot 0, it accepts only field id 0.
     */
    public final boolean onChangeController(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
}
