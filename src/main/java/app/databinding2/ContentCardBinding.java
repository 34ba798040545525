/*
 * Declares the view fields and presenter slot for a content card layout and leaves the presenter
 * setter to a concrete subclass. The constructor stores the eleven views it receives by position
 * and reserves six observable-field slots in the base binding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;

import com.bravolor.common.ui.view.GradientView;
import com.bravolor.mobile.layout.content.ContentDetailsViewModel;

public abstract class ContentCardBinding extends ViewDataBinding {

  /**
   * Set only through a subclass's setPresenter; it stays null until then.
   */
  public ContentDetailsViewModel presenter;
  public final ImageView imageStart;
  public final ImageView imageEnd;
  public final ImageView imageCenter;
  public final ImageButton buttonClose;
  public final MotionLayout layoutMotion;
  public final View viewOverlay;
  public final TextView textTitle;
  public final TextView textSubtitle;
  public final TextView thirdTextView;
  public final GradientView gradientBackground;
  public final View secondView;

  /**
   * Arguments map to fields strictly by position. For example, the third ImageView becomes
   * imageCenter and the first View becomes viewOverlay, so callers must keep this order.
   */
  public ContentCardBinding(Object bindingComponent, View root, ImageView firstImageView,
      ImageView secondImageView, ImageView thirdImageView, ImageButton imageButton,
      MotionLayout motionLayout, View firstView, TextView firstTextView, TextView secondTextView,
      TextView thirdTextView, GradientView gradientView, View secondView) {
    // 6 is the number of local observable-field ids the concrete binding can register.
    super(bindingComponent, root, 6);
    this.imageStart = firstImageView;
    this.imageEnd = secondImageView;
    this.imageCenter = thirdImageView;
    this.buttonClose = imageButton;
    this.layoutMotion = motionLayout;
    this.viewOverlay = firstView;
    this.textTitle = firstTextView;
    this.textSubtitle = secondTextView;
    this.thirdTextView = thirdTextView;
    this.gradientBackground = gradientView;
    this.secondView = secondView;
  }

  public abstract void setPresenter(ContentDetailsViewModel presenter);
}
