/*
 * Binds a header layout to a view model through three LiveData values and four click callbacks.
 * setVariable(), onFieldChange() and invalidateAll() only mark bits in dirtyFlags.
 * executeBindings() re-reads and re-registers each LiveData whose own bit, the view-model bit or
 * the full-pass bit is set. It then sets the visibility of the loading frame, the collapsed image
 * and the expanded title, and passes accountLabel to loadCroppedImage(). Clicks return through
 * onClick(), which reads the current view model and toggles expansion, sends the PIN-gate event or
 * launches the privacy-policy work in the view model's coroutine scope.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.bravolor.common.ui.ImageBindings;
import com.bravolor.mobile.layout.rendaria.PrivacyPolicyContinuation;
import com.bravolor.mobile.layout.rendaria.ScreenEvent;
import com.bravolor.mobile.layout.rendaria.RendaRiaViewModel;
import kotlinx.coroutines.BuildersKt;
import com.google.android.material.button.MaterialButton;

import tv.sensical.android.R;

/**
 * Binds the who-is-watching layout to a RendaRiaViewModel. Bits of dirtyFlags: 1 isLoading, 2
 * accountLabel, 4 isExpanded, 8 the viewModel variable, 16 a full pass. Starting at -1 sets every
 * bit, so the first pass writes every view.
 */
public final class RendaRiaBinding2 extends RendaRiaBinding implements callback.ClickListener.ClickCallback {
    public static final SparseIntArray sViewsWithIds;
    /**
     * The constructor's closing invalidateAll() sets this to 16, which still falls inside every
     * mask checked in executeBindings().
     */
    public long dirtyFlags = -1;
    /**
     * Field names and click ids differ: mCallback1 carries id 3, mCallback2 id 1, mCallback3 id 4
     * and mCallback4 id 2.
     */
    public final callback.ClickListener mCallback1;
    public final callback.ClickListener mCallback2;
    public final callback.ClickListener mCallback3;
    public final callback.ClickListener mCallback4;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // tvTitleBig and recyclerView take slots 7 and 8 without binding expressions; the recycler
        // is handed to the base class, but the constructor leaves its tag alone.
        sparseIntArray.put(R.id.tvTitleBig, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
    }

    public RendaRiaBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    // Takes the views found in the layout, indexed by their binding position.
    private RendaRiaBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData observer slots, matching ids 0 to 2 used in
        // executeBindings() and onFieldChange().
        super(bindingComponent, root, 3, (MaterialButton) bindings[4], (ImageView) bindings[2], (ImageView) bindings[1], (FrameLayout) bindings[6], (RecyclerView) bindings[8], (ConstraintLayout) bindings[0], (TextView) bindings[3], (TextView) bindings[5]);
        this.actionButton.setTag((Object) null);
        this.primaryImage.setTag((Object) null);
        this.secondaryImage.setTag((Object) null);
        this.frameContainer.setTag((Object) null);
        this.rootLayout.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.subtitleText.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        this.mCallback1 = new callback.ClickListener(this, 3);
        this.mCallback2 = new callback.ClickListener(this, 1);
        this.mCallback3 = new callback.ClickListener(this, 4);
        this.mCallback4 = new callback.ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId) {
        boolean hasViewModel = false;
        // Ids 1 and 2 come from primaryImage and titleText and both call toggleExpanded();
        // primaryImage is shown only while collapsed and titleText only while expanded.
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId != 3) {
                    if (sourceId == 4) {
                        RendaRiaViewModel viewModel2 = this.viewModel;
                        if (viewModel2 != null) {
                            hasViewModel = true;
                        }
                        if (hasViewModel) {
                            // Id 4 comes from subtitleText. It starts a coroutine in the view
                            // model's scope with an empty context and default start, whose body
                            // runs PrivacyPolicyContinuation for that view model; the click
                            // handler returns without waiting for it.
                            BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel2), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                                    (scope, continuation) -> new PrivacyPolicyContinuation(viewModel2).run(continuation));
                        }
                    }
                } else {
                    RendaRiaViewModel viewModel3 = this.viewModel;
                    if (viewModel3 != null) {
                        hasViewModel = true;
                    }
                    if (hasViewModel) {
                        // Id 3 comes from actionButton and sends the ShowPinGate event.
                        viewModel3.sendEvent(ScreenEvent.ShowPinGate.INSTANCE);
                    }
                }
            } else {
                RendaRiaViewModel viewModel4 = this.viewModel;
                if (viewModel4 != null) {
                    hasViewModel = true;
                }
                if (hasViewModel) {
                    viewModel4.toggleExpanded();
                }
            }
        } else {
            RendaRiaViewModel viewModel5 = this.viewModel;
            if (viewModel5 != null) {
                hasViewModel = true;
            }
            if (hasViewModel) {
                viewModel5.toggleExpanded();
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RendaRiaViewModel withVar = this.viewModel;
        boolean isLoading = false;
        String accountLabelText = null;
        boolean viewVisibleExpanded = false;
        boolean viewVisibleCollapsed = false;
        // 31 is all five bits, while 25 is 16 + 8 + 1, 26 is 16 + 8 + 2 and 28 is 16 + 8 + 4. A
        // full pass or a new view model therefore refreshes all three values, and a LiveData
        // change refreshes only its own.
        if ((31 & dirtyFlags2) != 0) {
            if ((dirtyFlags2 & 25) != 0) {
                LiveData isLoadingData;
                if (withVar != null) {
                    isLoadingData = withVar.isLoading;
                } else {
                    isLoadingData = null;
                }
                updateLiveDataRegistration(0, isLoadingData);
                // A null LiveData or value unboxes to false, so the loading frame gets false.
                isLoading = ViewDataBinding.safeUnbox(isLoadingData != null ? (Boolean) isLoadingData.getValue() : null);
            }
            if ((dirtyFlags2 & 26) != 0) {
                LiveData accountLabel;
                if (withVar != null) {
                    accountLabel = withVar.accountLabel;
                } else {
                    accountLabel = null;
                }
                updateLiveDataRegistration(1, accountLabel);
                if (accountLabel != null) {
                    accountLabelText = (String) accountLabel.getValue();
                }
            }
            if ((dirtyFlags2 & 28) != 0) {
                LiveData isExpanded;
                if (withVar != null) {
                    isExpanded = withVar.isExpanded;
                } else {
                    isExpanded = null;
                }
                updateLiveDataRegistration(2, isExpanded);
                Boolean expandedValue = null;
                if (isExpanded != null) {
                    expandedValue = (Boolean) isExpanded.getValue();
                }
                // With no value, expanded is false and collapsed is true, so primaryImage gets
                // true and titleText gets false.
                viewVisibleExpanded = ViewDataBinding.safeUnbox(expandedValue);
                viewVisibleCollapsed = ViewDataBinding.safeUnbox(!viewVisibleExpanded);
            }
        }
        // Bit 16 is set only at construction and in invalidateAll(), so the listeners are attached on full
        // passes only.
        if ((16 & dirtyFlags2) != 0) {
            this.actionButton.setOnClickListener(this.mCallback1);
            this.primaryImage.setOnClickListener(this.mCallback2);
            this.titleText.setOnClickListener(this.mCallback4);
            this.subtitleText.setOnClickListener(this.mCallback3);
        }
        if ((28 & dirtyFlags2) != 0) {
            ImageBindings.setViewVisible(this.primaryImage, viewVisibleCollapsed);
            ImageBindings.setViewVisible(this.titleText, viewVisibleExpanded);
        }
        if ((dirtyFlags2 & 26) != 0) {
            // The account label string is passed as the image source for secondaryImage.
            ImageBindings.loadCroppedImage(this.secondaryImage, accountLabelText);
        }
        if ((25 & dirtyFlags2) != 0) {
            ImageBindings.setViewVisible(this.frameContainer, isLoading);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int sourceId) {
        // Only sourceId 0 counts; returning true lets the base class schedule a rebind.
        if (localFieldId == 0) {
            if (sourceId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        if (localFieldId == 1) {
            return onChangeAccountLabel(sourceId);
        }
        // Any id past 2 has no registration and is ignored.
        if (localFieldId != 2) {
            return false;
        }
        return onChangeIsExpanded(sourceId);
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        if (17 != variableId) {
            return false;
        }
        this.viewModel = (RendaRiaViewModel) value;
        synchronized (this) {
            // Bit 8 is in masks 25, 26 and 28, so all three LiveData are re-registered against the
            // new view model. The listeners under bit 16 stay attached and read this.viewModel on
            // each click.
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(17);
        requestRebind();
        return true;
    }

    public final boolean onChangeIsExpanded(int sourceId) {
        // Field 2; bit 4 reaches only mask 28, so only the visibility of primaryImage and
        // titleText is rewritten.
        if (sourceId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    public final boolean onChangeAccountLabel(int sourceId) {
        // Field 1; bit 2 reaches only mask 26, which reloads secondaryImage.
        if (sourceId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 16 falls inside every mask of executeBindings(), including the one that attaches the
            // listeners.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }
}
