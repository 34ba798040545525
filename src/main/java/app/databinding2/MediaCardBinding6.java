/*
 * Binds a merged media card layout that has several root views, sizing the first root from a
 * MediaCardPresenter. setVariable stores the presenter and marks bit 0. executeBindings then reads
 * the width and height from the presenter and applies them through ImageBindings.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravolor.common.ui.ImageBindings;
import com.bravolor.mobile.ui.cards.presenters.CardPresenter;
import com.bravolor.mobile.ui.cards.presenters.MediaCardPresenter;

public final class MediaCardBinding6 extends MediaCardBinding5 {
   // Bit 0: presenter changed, bit 1: full rebind requested.
   public long dirtyFlags;

   public MediaCardBinding6(DataBindingComponent bindingComponent, View[] roots) {
      // One slot and no id map: the only collected view is the one passed on as rootView.
      this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 1, null, null));
   }

   // Wires up the view collected from the merged roots.
   private MediaCardBinding6(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
      super(bindingComponent, roots[0], (View) bindings[0]);
      this.dirtyFlags = -1L;
      this.rootView.setTag(null);
      // Tags every merged root with this binding, because there is no single root view to tag.
      this.setRootTag(roots);
      this.invalidateAll();
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      boolean handled;
      if (15 == variableId) {
         this.presenter = (MediaCardPresenter) value;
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

      CardPresenter presenter = this.presenter;
      // Mask 3 means either a new presenter or a full rebind resizes the view.
      long changed = 3L & dirty;
      int width;
      int height;
      // With no presenter the size falls back to 0 by 0. For example, after setVariable(15, null)
      // both setViewWidth and setViewHeight receive 0.
      if (changed != 0L && presenter != null) {
         width = presenter.getWidth();
         height = presenter.getHeight();
      } else {
         width = 0;
         height = 0;
      }

      if (changed != 0L) {
         ImageBindings.setViewWidth(width, this.rootView);
         ImageBindings.setViewHeight(height, this.rootView);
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
         // Bit 1 falls inside the mask of 3, so the first pass applies a 0 by 0 size even before
         // any presenter is set.
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object value, int fieldId) {
      return false;
   }
}
