/*
 * Abstract holder for the my-stuff layout. It holds an action button, content and empty
 * containers, an icon, a RecyclerView and seven text views, plus a MyStuffViewModel field for a
 * subclass to bind.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravolor.mobile.layout.mystuff.MyStuffViewModel;

public abstract class MyStuffBinding extends ViewDataBinding {
   public final Button actionButton;
   public final ConstraintLayout contentLayout;
   public final ConstraintLayout emptyLayout;
   public final TextView headerText;
   public final TextView hintText;
   public final ImageView iconImage;
   public final RecyclerView itemsRecyclerView;
   public final TextView subtitleText;
   public final TextView titleText;
   public final TextView countText;
   public final TextView statusText;
   public MyStuffViewModel viewModel;
   public final TextView footerText;

   /**
    * The parameters arrive in a different order from the field declarations, and each one is
    * copied into its same-named field.
    */
   public MyStuffBinding(Object bindingComponent, View root, Button actionButton, ConstraintLayout contentLayout, ConstraintLayout emptyLayout, ImageView iconImage, RecyclerView itemsRecyclerView, TextView headerText, TextView titleText, TextView subtitleText, TextView countText, TextView statusText, TextView hintText, TextView footerText) {
      // Seven local fields are reserved, so a subclass can register up to seven observable values
      // under ids 0 to 6.
      super(bindingComponent, root, 7);
      this.actionButton = actionButton;
      this.contentLayout = contentLayout;
      this.emptyLayout = emptyLayout;
      this.iconImage = iconImage;
      this.itemsRecyclerView = itemsRecyclerView;
      this.headerText = headerText;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.countText = countText;
      this.statusText = statusText;
      this.hintText = hintText;
      this.footerText = footerText;
   }
}
