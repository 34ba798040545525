/*
 * Abstract binding that holds two views and a ViewDescriptor field; the zero local-field count
 * passed to ViewDataBinding means it observes no values.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bravolor.mobile.ui.ViewDescriptor;

public abstract class PresenterBaseBinding extends ViewDataBinding {
   public final View firstView;
   public final View secondView;
   public ViewDescriptor viewModel;

   public PresenterBaseBinding(Object bindingComponent, View root, View firstView, View secondView) {
      super(bindingComponent, root, 0);
      this.firstView = firstView;
      this.secondView = secondView;
   }
}
