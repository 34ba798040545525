/*
 * Binds a layout with an action button, an image, a title and a list to a RendaRiaViewModel.
 * Visibility comes from the model's isGuest LiveData, and three clicks are routed back to the
 * model. Each pass of executeBindings re-registers and reads isGuest, attaches the listeners on a
 * full rebind, and passes guest or its inverse to each view. onClick maps each listener's source
 * id to either a PIN-gate event or toggleExpanded.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickListener;
import viewmodel.BaseViewModel;
import com.bravolor.common.ui.ImageBindings;
import com.bravolor.mobile.layout.rendaria.ScreenEvent;
import com.bravolor.mobile.layout.rendaria.RendaRiaViewModel;
import com.google.android.material.button.MaterialButton;

import tv.sensical.android.R;

/**
 * Binds the who-is-watching layout to a RendaRiaViewModel. Dirty bits: 0x1 is the isGuest
 * LiveData, 0x2 is the view model, and 0x4 is a full rebind requested by j. Every visibility
 * update checks all three (0x7).
 */
public final class RendaRiaBinding3 extends RendaRiaBinding implements ClickListener.ClickCallback {
    public static final SparseIntArray viewIndexMap;
    public long dirtyFlags;
    public final ClickListener firstClickListener;
    public final ClickListener secondClickListener;
    public final ClickListener thirdClickListener;
    static {
        viewIndexMap = new SparseIntArray();
        RendaRiaBinding3.viewIndexMap.put(R.id.tvTitleBig, 4);
        RendaRiaBinding3.viewIndexMap.put(R.id.recyclerView, 5);
    }

    public RendaRiaBinding3(final androidx.databinding.DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, RendaRiaBinding3.viewIndexMap));
    }

    // Receives the views found by mapping the layout once.
    private RendaRiaBinding3(final androidx.databinding.DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // Slots 3, 1, 5, 0 and 2 become the action button, image, list, root layout and title; the
        // null arguments leave those superclass fields unset.
        super(bindingComponent, view, 1, (MaterialButton)bindings[3], (ImageView)bindings[1], null, null, (RecyclerView)bindings[5], (ConstraintLayout)bindings[0], (TextView)bindings[2], null);
        this.dirtyFlags = -1L;
        super.actionButton.setTag((Object)null);
        super.primaryImage.setTag((Object)null);
        super.rootLayout.setTag((Object)null);
        super.titleText.setTag((Object)null);
        view.setTag(R.id.dataBinding, (Object)this);
        // Source ids are not in creation order: the first listener (id 3) goes on actionButton,
        // the second (id 1) on primaryImage and the third (id 2) on titleText.
        this.firstClickListener = new ClickListener(this, 3);
        this.secondClickListener = new ClickListener(this, 1);
        this.thirdClickListener = new ClickListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public final void onClick(final int sourceId) {
        // Ids 1 and 2, the image and the title, both call toggleExpanded, and id 3, the action
        // button, sends ShowPinGate. A null view model or any other id does nothing.
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3) {
                    final BaseViewModel viewModel = this.viewModel;
                    if (viewModel != null) {
                        viewModel.sendEvent(ScreenEvent.ShowPinGate.INSTANCE);
                    }
                }
            }
            else {
                final RendaRiaViewModel viewModel2 = this.viewModel;
                if (viewModel2 != null) {
                    viewModel2.toggleExpanded();
                }
            }
        }
        else {
            final RendaRiaViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.toggleExpanded();
            }
        }
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Reading and zeroing under the lock keeps an isGuest change that arrives during this
            // pass for the next one.
            this.dirtyFlags = 0L;
        }
        final RendaRiaViewModel viewModel = this.viewModel;
        boolean guest = false;
        boolean notGuest;
        if ((dirtyFlags & 0x7L) != 0x0L) {
            LiveData isGuest;
            if (viewModel != null) {
                isGuest = viewModel.isGuest;
            }
            else {
                isGuest = null;
            }
            // Re-registering slot 0 each pass follows a replaced view model's LiveData. A null
            // model passes null, so the old isGuest no longer sets 0x1.
            this.updateLiveDataRegistration(0, isGuest);
            Boolean value;
            if (isGuest != null) {
                value = (Boolean)isGuest.getValue();
            }
            else {
                value = null;
            }
            // A null LiveData or a null value unboxes to false, giving guest false and notGuest
            // true.
            guest = ViewDataBinding.safeUnbox(value);
            notGuest = ViewDataBinding.safeUnbox(!guest);
        }
        else {
            notGuest = false;
        }
        // The listeners are bound only when 0x4 is in the snapshot, and only invalidateAll sets
        // it.
        if ((dirtyFlags & 0x4L) != 0x0L) {
            super.actionButton.setOnClickListener(this.firstClickListener);
            super.primaryImage.setOnClickListener(this.secondClickListener);
            super.titleText.setOnClickListener(this.thirdClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0x0L) {
            // guest goes to the button and the title and its inverse to the image, so the image
            // always gets the opposite flag.
            ImageBindings.setViewVisible(super.actionButton, guest);
            ImageBindings.setViewVisible(super.primaryImage, notGuest);
            ImageBindings.setViewVisible(super.titleText, guest);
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
            // Overwrites the word with 0x4. Because 0x4 lies inside 0x7, this single bit also
            // reruns the isGuest read and the visibility updates.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int fieldIndex, final Object object, final int fieldId) {
        if (fieldIndex != 0) {
            return false;
        }
        final LiveData liveData = (LiveData)object;
        // Only slot 0 (isGuest) with fieldId 0 sets 0x1; any other slot or id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        if (17 == variableId) {
            this.viewModel = (RendaRiaViewModel)value;
            synchronized (this) {
                // 0x2 lies in 0x7, so the next pass re-registers isGuest on the new model and
                // recomputes visibility. The listeners need no rebinding, since onClick reads
                // this.viewModel at click time.
                this.dirtyFlags |= 0x2L;
            }
            this.notifyPropertyChanged(17);
            this.requestRebind();
            return true;
        }
        return false;
    }
}
