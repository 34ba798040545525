/*
 * Binds a merged profile row layout to a ProfilePresenter. setVariable stores the presenter in
 * extraView and marks bit 0. executeBindings then loads the profile's avatar into the image view,
 * sets the image view's selected state and shows the display name. The image and text views are
 * the DialogBaseBinding fields primaryView and secondaryView, cast on each use.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.bravolor.common.ui.ImageBindings;
import com.bravolor.mobile.ui.rows.presenters.ProfilePresenter;
import app.databinding.DialogBaseBinding;
import app.model2.GroupUser;

public final class ProfileRowBinding2 extends DialogBaseBinding {
   // Bit 0: presenter changed, bit 1: full rebind requested.
   public long dirtyFlags;

   public ProfileRowBinding2(DataBindingComponent bindingComponent, View[] roots) {
      // Two slots, image then text, are collected from all merged roots without an id map.
      this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 2, null, null));
   }

   // Wires up the views collected from the merged roots.
   private ProfileRowBinding2(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
      super(bindingComponent, roots[0], (ImageView) bindings[0], (TextView) bindings[1]);
      this.dirtyFlags = -1L;
      ((ImageView) this.primaryView).setTag(null);
      ((TextView) this.secondaryView).setTag(null);
      // Tags each merged root with this binding.
      this.setRootTag(roots);
      this.invalidateAll();
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      boolean handled;
      if (15 == variableId) {
         this.extraView = (ProfilePresenter) value;
         synchronized (this) {
            this.dirtyFlags |= 1L;
         }
         this.notifyPropertyChanged(15);
         this.requestRebind();
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public final void executeBindings() {
      long dirty;
      synchronized (this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      ProfilePresenter presenter = (ProfilePresenter) this.extraView;
      String avatarUrl = null;
      boolean selected = false;
      // Mask 3 lets either a new presenter or a full rebind refresh the row.
      long changed = 3L & dirty;
      String displayName;
      if (changed != 0L) {
         GroupUser profile;
         // With a null presenter, selected stays false and profile is null, so both strings stay
         // null.
         if (presenter != null) {
            selected = presenter.isSelected();
            profile = presenter.getProfile();
         } else {
            profile = null;
         }

         // A presenter with no profile still applies its selected flag, while the image URL and
         // the name stay null.
         if (profile != null) {
            displayName = profile.getDisplayName();
            avatarUrl = profile.getAvatarUrl();
         } else {
            displayName = null;
         }
      } else {
         displayName = null;
      }

      if (changed != 0L) {
         // Runs on every refresh, so loadImage receives a null URL whenever there is no profile.
         ImageBindings.loadImage((ImageView) this.primaryView, avatarUrl);
         ((ImageView) this.primaryView).setSelected(selected);
         TextViewBindingAdapter.setText((TextView) this.secondaryView, displayName);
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
         // Bit 1 passes the mask of 3, so the first pass runs with a null presenter, giving an
         // unselected row with a null name.
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object value, int fieldId) {
      return false;
   }
}
