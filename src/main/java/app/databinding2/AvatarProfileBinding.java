/*
 * Declares the abstract binding base for an avatar profile row: it keeps the avatar image and name
 * text views passed to its constructor, plus a presenter field, and registers no observable fields
 * with the superclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.bravolor.mobile.ui.rows.presenters.AvatarProfilePresenter;

abstract public class AvatarProfileBinding extends ViewDataBinding {

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView nameText;

  public AvatarProfilePresenter presenter;

  public AvatarProfileBinding(Object _bindingComponent, View _root,
      ImageView avatarImage, TextView nameText) {
    super(_bindingComponent, _root, 0);
    this.avatarImage = avatarImage;
    this.nameText = nameText;
  }
}
