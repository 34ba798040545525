package app.databinding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;

import com.bravolor.common.ui.view.GradientView;
import com.bravolor.mobile.layout.content.ContentDetailsViewModel;

/**
 * Abstract base that holds the card's views. A subclass supplies setPresenter and performs the
 * binding.
 */
public abstract class ContentCardBinding extends ViewDataBinding {

  /**
   * Set by the subclass through setPresenter.
   */
  public ContentDetailsViewModel mPresenter;
  public final ImageView firstImageView;
  public final ImageView secondImageView;
  public final ImageView thirdImageView;
  public final ImageButton imageButton;
  public final MotionLayout motionLayout;
  public final View firstView;
  public final TextView firstTextView;
  public final TextView secondTextView;
  public final TextView thirdTextView;
  public final GradientView gradientView;
  public final View secondView;

  public ContentCardBinding(Object bindingComponent, View root, ImageView firstImageView,
      ImageView secondImageView, ImageView thirdImageView, ImageButton imageButton,
      MotionLayout motionLayout, View firstView, TextView firstTextView, TextView secondTextView,
      TextView thirdTextView, GradientView gradientView, View secondView) {
    // 6 is the number of observable slots. Any index a subclass registers must be in the range 0
    // to 5.
    super(bindingComponent, root, 6);
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.thirdImageView = thirdImageView;
    this.imageButton = imageButton;
    this.motionLayout = motionLayout;
    this.firstView = firstView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.gradientView = gradientView;
    this.secondView = secondView;
  }

  public abstract void setPresenter(ContentDetailsViewModel presenter);
}
