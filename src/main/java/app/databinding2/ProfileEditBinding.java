/*
 * Abstract holder for the profile edit layout: an image, a close button, a name input and a
 * ProfileDetailViewModel field for a subclass to bind.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import com.bravolor.common.ui.view.SensicalEditText;
import com.bravolor.mobile.layout.parentalzone.profiles.ProfileDetailViewModel;

public abstract class ProfileEditBinding extends ViewDataBinding {
   public final ImageView image;
   public final AppCompatImageButton viewClose;
   public final SensicalEditText nameInput;
   public ProfileDetailViewModel viewModel;

   public ProfileEditBinding(Object bindingComponent, View root, ImageView avatarImage, AppCompatImageButton deleteButton, SensicalEditText nameInput) {
      // Four local fields are reserved for the observable values a subclass registers.
      super(bindingComponent, root, 4);
      // avatarImage is stored as image and deleteButton as viewClose.
      this.image = avatarImage;
      this.viewClose = deleteButton;
      this.nameInput = nameInput;
   }
}
