/*
 * Binds the explore screen layout. The public constructor collects the layout's views into slots
 * and hands three of them to SwimlaneTabsBinding. No view here is driven by data: executeBindings
 * only clears the flag that invalidateAll sets, and setVariable accepts an ExploreViewModel
 * without storing it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravolor.mobile.layout.explore.ExploreViewModel;
import com.bravolor.mobile.ui.rows.views.SwimlaneRowView;
import com.google.android.material.tabs.TabLayout;

import tv.sensical.android.R;

public final class ExploreBinding2 extends SwimlaneTabsBinding {
   /**
    * Maps view ids to slots for mapBindings. The entries start at 1 because slot 0 holds the
    * LinearLayout passed on as tabsContainer.
    */
   public static final SparseIntArray idIndexMap;
   public long dirtyFlags;

   static {
      SparseIntArray ids = new SparseIntArray();
      idIndexMap = ids;
      ids.put(R.id.ablContainer, 1);
      idIndexMap.put(R.id.collapsing_toolbar, 2);
      idIndexMap.put(R.id.slSwimline, 3);
      idIndexMap.put(R.id.tlTypeTabList, 4);
      idIndexMap.put(R.id.viewTabSubLine, 5);
      idIndexMap.put(R.id.containerView, 6);
   }

   public ExploreBinding2(DataBindingComponent bindingComponent, View root) {
      // Seven slots cover the six mapped ids plus slot 0.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, idIndexMap));
   }

   // Wires up the views collected by mapBindings.
   private ExploreBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Only slots 0, 3 and 4 reach the superclass, as the tabs container, the swimlane row and
      // the tab list.
      super(bindingComponent, root, (LinearLayout) bindings[0], (SwimlaneRowView) bindings[3], (TabLayout) bindings[4]);
      // Every bit is set until invalidateAll narrows it to bit 1, so the binding reports pending
      // work from construction on.
      this.dirtyFlags = -1L;
      // Clears the layout tag that mapBindings used to locate this view.
      this.tabsContainer.setTag(null);
      // Tagging the root with this binding lets the view be mapped back to its binding later.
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
         // Bit 1 is the only flag this class uses, and executeBindings clears it without touching
         // any view.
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
      // Returns true only for id 17, so the caller treats the view model as consumed; any other id
      // is reported as unhandled.
      if (17 == variableId) {
         // The view model is accepted but not bound to any view.
         ExploreViewModel viewModel = (ExploreViewModel) value;
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }
}
