/*
 * Binds the welcome layout to a WelcomeViewModel and turns two clicks into state changes. Two
 * ClickListener instances call back into onClick with source ids 1 and 2, and executeBindings
 * attaches them only on a full rebind. setVariable stores the view model that onClick later reads.
 * Setting the model marks bit 0, which executeBindings does not test, so the views change only
 * through invalidateAll.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravolor.mobile.layout.welcome.WelcomeState;
import com.bravolor.mobile.layout.welcome.WelcomeViewModel;
import com.google.android.material.button.MaterialButton;

import callback.ClickListener;
import tv.sensical.android.R;
import viewmodel.BaseViewModel;

public final class WelcomeBindingImpl extends WelcomeBaseBinding implements ClickListener.ClickCallback {
   public static final SparseIntArray idIndexMap;
   /**
    * Source id 1, attached to actionButton; a click moves the view model to
    * WelcomeState.ReadyState.
    */
   public final ClickListener skipListener;
   /**
    * Source id 2, attached to titleView; a click moves the view model to
    * WelcomeState.LoadingState.
    */
   public final ClickListener startListener;
   // Bit 0: view model changed, bit 1: full rebind requested.
   public long dirtyFlags;

   static {
      SparseIntArray ids = new SparseIntArray();
      idIndexMap = ids;
      // Slots 0 to 2 are the root ConstraintLayout, the button and the title; the map puts the
      // title text, logo and main image ids in slots 3 to 5.
      ids.put(R.id.titleTextView, 3);
      idIndexMap.put(R.id.ivMainLogo, 4);
      idIndexMap.put(R.id.ivMainImage, 5);
   }

   public WelcomeBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, idIndexMap));
   }

   // Wires up the views collected by mapBindings.
   private WelcomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (TextView) bindings[2], (MaterialButton) bindings[1]);
      this.dirtyFlags = -1L;
      this.titleView.setTag(null);
      ((ConstraintLayout) bindings[0]).setTag(null);
      this.actionButton.setTag(null);
      root.setTag(R.id.dataBinding, this);
      // The listeners are built before invalidateAll, so the first rebind can attach them.
      this.skipListener = new ClickListener(this, 1);
      this.startListener = new ClickListener(this, 2);
      this.invalidateAll();
   }

   @Override
   public final void onClick(int sourceId) {
      if (sourceId != 1) {
         if (sourceId == 2) {
            // The view model is read at click time, so a click before setVariable, or after the
            // model is set to null, does nothing.
            BaseViewModel viewModel = this.viewModel;
            if (viewModel != null) {
               viewModel.setState(WelcomeState.LoadingState.instance);
            }
         }
      } else {
         BaseViewModel viewModel = this.viewModel;
         if (viewModel != null) {
            viewModel.setState(WelcomeState.ReadyState.instance);
         }
      }
   }

   @Override
   public final void executeBindings() {
      long dirty;
      synchronized (this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      // Only the full-rebind bit attaches the listeners. Bit 0 from setVariable needs no work here
      // because onClick reads the current model directly.
      if ((dirty & 2L) != 0L) {
         this.titleView.setOnClickListener(this.startListener);
         this.actionButton.setOnClickListener(this.skipListener);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Sets bit 1 alone, which is the one flag executeBindings checks.
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      boolean handled;
      if (17 == variableId) {
         this.viewModel = (WelcomeViewModel) value;
         synchronized (this) {
            this.dirtyFlags |= 1L;
         }
         this.notifyPropertyChanged(17);
         this.requestRebind();
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object value, int fieldId) {
      return false;
   }
}
