/*
 * Binds the login layout to a LoginViewModel. setVariable stores the model and marks bit 1, and
 * executeBindings reads the model's loginEnabled LiveData to enable or disable the login button.
 * Two ClickListener instances route clicks back into onClick with source ids 1 and 2, and they are
 * attached only on a full rebind. The LiveData is registered as local field 0, so a change to it
 * reaches onFieldChange, sets bit 0 and leads to another executeBindings pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.bravolor.common.ui.view.SensicalEditText;
import com.bravolor.mobile.layout.login.LoginState;
import com.bravolor.mobile.layout.login.LoginViewModel;
import com.bravolor.mobile.ui.custom.LoadingButton;

import callback.ClickListener;
import tv.sensical.android.R;

public final class LoginBinding2 extends LoginBinding implements ClickListener.ClickCallback {
   public static final SparseIntArray idIndexMap;
   /**
    * Source id 2, attached to loginButton; its clicks start loginUser.
    */
   public final ClickListener registerListener;
   /**
    * Source id 1, attached to errorView; its clicks reset the state to LoginState.Empty.
    */
   public final ClickListener submitListener;
   // Bit 0: loginEnabled changed, bit 1: view model changed, bit 2: full rebind requested.
   public long dirtyFlags;

   static {
      SparseIntArray ids = new SparseIntArray();
      idIndexMap = ids;
      ids.put(R.id.ivMainLogo, 3);
      idIndexMap.put(R.id.etLoginEmail, 4);
      idIndexMap.put(R.id.etLoginPassword, 5);
      idIndexMap.put(R.id.tvTitle, 6);
   }

   public LoginBinding2(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, idIndexMap));
   }

   // Wires up the views collected by mapBindings.
   private LoginBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slots 4 and 5 are the email and password fields, slot 1 the error view and slot 2 the
      // login button; slot 0 is the NestedScrollView root.
      super(bindingComponent, root, (SensicalEditText) bindings[4], (SensicalEditText) bindings[5], (TextView) bindings[1], (LoadingButton) bindings[2]);
      this.dirtyFlags = -1L;
      this.errorView.setTag(null);
      this.loginButton.setTag(null);
      ((NestedScrollView) bindings[0]).setTag(null);
      root.setTag(R.id.dataBinding, this);
      // The listeners are built before invalidateAll, so the first rebind has them ready to
      // attach.
      this.submitListener = new ClickListener(this, 1);
      this.registerListener = new ClickListener(this, 2);
      this.invalidateAll();
   }

   @Override
   public final void onClick(int sourceId) {
      if (sourceId != 1) {
         if (sourceId == 2) {
            LoginViewModel viewModel = this.viewModel;
            // The loading flag is set before loginUser runs, so a second click during the request
            // is ignored.
            if (viewModel != null && !viewModel.loading) {
               viewModel.loading = true;
               viewModel.loginUser();
            }
         }
      } else {
         LoginViewModel viewModel = this.viewModel;
         // Ignored while a login is loading, so the state is not cleared in the middle of a
         // request.
         if (viewModel != null && !viewModel.loading) {
            viewModel.setState(LoginState.Empty.INSTANCE);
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

      LoginViewModel viewModel = this.viewModel;
      boolean loginEnabled = false;
      // Mask 7 covers all three bits, so a loginEnabled change, a new view model or a full rebind
      // each make the button state be recomputed.
      long changed = 7L & dirty;
      if (changed != 0L) {
         LiveData loginEnabledData;
         if (viewModel != null) {
            loginEnabledData = viewModel.loginEnabled;
         } else {
            loginEnabledData = null;
         }

         // Registering under local field 0 moves the observer to the current model's LiveData, and
         // passing null drops it when there is no model.
         this.updateLiveDataRegistration(0, loginEnabledData);
         // safeUnbox turns a missing model, a missing LiveData or a null value into false, so the
         // button stays disabled until true arrives.
         loginEnabled = ViewDataBinding.safeUnbox(loginEnabledData != null ? (Boolean) loginEnabledData.getValue() : null);
      }

      // Listeners are set only when bit 2 is present, which only invalidateAll sets.
      if ((dirty & 4L) != 0L) {
         this.errorView.setOnClickListener(this.submitListener);
         this.loginButton.setOnClickListener(this.registerListener);
      }

      if (changed != 0L) {
         this.loginButton.setEnabled(loginEnabled);
      }
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object value, int fieldId) {
      boolean changed = false;
      // Only local field 0, the loginEnabled LiveData, is observed.
      if (localFieldId != 0) {
         return false;
      }

      androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) value;
      // Only a fieldId of 0 marks bit 0; any other fieldId returns false.
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 1L;
            changed = true;
         }
      }

      return changed;
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      boolean handled;
      if (17 == variableId) {
         this.viewModel = (LoginViewModel) value;
         synchronized (this) {
            this.dirtyFlags |= 2L;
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
         // Bit 2 alone still passes the mask of 7, so a full rebind also recomputes the button
         // state.
         this.dirtyFlags = 4L;
      }

      this.requestRebind();
   }
}
