/*
 * Abstract holder for a layout with an action button, two images, a frame container, a
 * RecyclerView, a root ConstraintLayout and two text views, plus a RendaRiaViewModel field for a
 * subclass to bind.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravolor.mobile.layout.rendaria.RendaRiaViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class RendaRiaBinding extends ViewDataBinding {
   public final MaterialButton actionButton;
   public final FrameLayout frameContainer;
   public final ConstraintLayout rootLayout;
   public final ImageView secondaryImage;
   public final TextView subtitleText;
   public final RecyclerView recyclerView;
   public final ImageView primaryImage;
   public final TextView titleText;
   public RendaRiaViewModel viewModel;

   /**
    * Unlike the other holders, the local-field count comes from the caller and goes straight to
    * ViewDataBinding, which sizes its observer slots from it.
    */
   public RendaRiaBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton actionButton, ImageView primaryImage, ImageView secondaryImage, FrameLayout frameContainer, RecyclerView recyclerView, ConstraintLayout rootLayout, TextView titleText, TextView subtitleText) {
      super(bindingComponent, root, localFieldCount);
      this.actionButton = actionButton;
      this.primaryImage = primaryImage;
      this.secondaryImage = secondaryImage;
      this.frameContainer = frameContainer;
      this.recyclerView = recyclerView;
      this.rootLayout = rootLayout;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
   }
}
