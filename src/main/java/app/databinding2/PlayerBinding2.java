/*
 * Binds the player layout. The public constructor collects five views into slots, hands them all
 * to PlayerBinding and tags the root with this binding. No view is driven by data: executeBindings
 * only clears the flag that invalidateAll sets, and setVariable accepts a PlayerViewModel for id
 * 17 without storing it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravolor.mobile.layout.player.PlayerViewModel;
import com.bravolor.mobile.ui.custom.PlayerControlsView;
import com.google.android.exoplayer2.ui.SubtitleView;

import tv.sensical.android.R;

public final class PlayerBinding2 extends PlayerBinding {
   /**
    * Maps the surface, artwork, subtitle and controls view ids to slots 1 to 4; slot 0 holds the
    * ConstraintLayout passed on as playerContainer.
    */
   public static final SparseIntArray idIndexMap;
   public long dirtyFlags;

   static {
      SparseIntArray ids = new SparseIntArray();
      idIndexMap = ids;
      ids.put(R.id.svPlayerContainer, 1);
      idIndexMap.put(R.id.ivStaticArtwork, 2);
      idIndexMap.put(R.id.subtitleView, 3);
      idIndexMap.put(R.id.pcvControls, 4);
   }

   public PlayerBinding2(DataBindingComponent bindingComponent, View root) {
      // Five slots: the container plus the four mapped ids.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, idIndexMap));
   }

   // Wires up the views collected by mapBindings.
   private PlayerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The superclass argument order differs from the slot order: the artwork is slot 2, the
      // controls slot 4, the subtitles slot 3 and the surface slot 1.
      super(bindingComponent, root, (ConstraintLayout) bindings[0], (ImageView) bindings[2], (PlayerControlsView) bindings[4], (SubtitleView) bindings[3], (SurfaceView) bindings[1]);
      // Every bit is set until invalidateAll narrows it to bit 1.
      this.dirtyFlags = -1L;
      // Clears the layout tag that mapBindings used to find the container.
      this.playerContainer.setTag(null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         this.dirtyFlags = 0L;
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
         // Bit 1 is the only flag, so hasPendingBindings stays true until the next executeBindings
         // clears it.
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object value, int fieldId) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      boolean handled;
      if (17 == variableId) {
         // The view model is accepted but not bound to any view.
         PlayerViewModel viewModel = (PlayerViewModel) value;
         handled = true;
      } else {
         // Any other id returns false, so the caller knows the variable does not belong to this
         // layout.
         handled = false;
      }

      return handled;
   }
}
