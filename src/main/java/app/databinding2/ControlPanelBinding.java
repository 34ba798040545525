package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bravolor.mobile.ui.custom.LottieImageButton;
import streaming.StreamItem;

/**
 * Abstract base for the control panel. It holds the panel's views, two bindings for included
 * layouts, and setters for six Boolean flags, a click listener and a stream item.
 */
public abstract class ControlPanelBinding extends ViewDataBinding {

  /**
   * These flags are boxed, so each one can be null until it is set.
   */
  public Boolean mFirstFlag;
  public View.OnClickListener mClickListener;
  public StreamItem mViewModel;
  public Boolean mSecondFlag;
  public Boolean mThirdFlag;
  public Boolean mFourthFlag;
  public Boolean mFifthFlag;
  public Boolean mSixthFlag;
  public final ImageButton firstImageButton;
  public final ImageView firstImageView;
  public final LottieImageButton firstLottieButton;
  public final LottieImageButton secondLottieButton;
  public final Button button;
  public final MotionLayout motionLayout;
  public final ImageButton secondImageButton;
  public final ImageButton thirdImageButton;
  public final ImageButton fourthImageButton;
  public final ImageView secondImageView;
  public final ConstraintLayout constraintLayout;
  public final LinearLayout linearLayout;
  /**
   * Nested bindings for included layouts. tabsList has the same base type, TabsListBinding, as
   * ShowcaseLayoutBinding.
   */
  public final TabsListBinding tabsList;
  public final ControlPanelSectionBinding section;
  public final TextView firstTextView;
  public final TextView secondTextView;
  public final TextView thirdTextView;
  public final TextView fourthTextView;
  public final TextView fifthTextView;
  public final TextView sixthTextView;
  public final View firstView;
  public final View secondView;

  public ControlPanelBinding(Object bindingComponent, View root, ImageButton firstImageButton,
      ImageView firstImageView, LottieImageButton firstLottieButton,
      LottieImageButton secondLottieButton, Button button, MotionLayout motionLayout,
      ImageButton secondImageButton, ImageButton thirdImageButton, ImageButton fourthImageButton,
      ImageView secondImageView, ConstraintLayout constraintLayout, LinearLayout linearLayout,
      TabsListBinding tabsList, ControlPanelSectionBinding section, TextView firstTextView,
      TextView secondTextView, TextView thirdTextView, TextView fourthTextView,
      TextView fifthTextView, TextView sixthTextView, View firstView, View secondView) {
    // 2 observable slots. Any index a subclass registers must be 0 or 1.
    super(bindingComponent, root, 2);
    this.firstImageButton = firstImageButton;
    this.firstImageView = firstImageView;
    this.firstLottieButton = firstLottieButton;
    this.secondLottieButton = secondLottieButton;
    this.button = button;
    this.motionLayout = motionLayout;
    this.secondImageButton = secondImageButton;
    this.thirdImageButton = thirdImageButton;
    this.fourthImageButton = fourthImageButton;
    this.secondImageView = secondImageView;
    this.constraintLayout = constraintLayout;
    this.linearLayout = linearLayout;
    this.tabsList = tabsList;
    this.section = section;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.fifthTextView = fifthTextView;
    this.sixthTextView = sixthTextView;
    this.firstView = firstView;
    this.secondView = secondView;
  }

  /**
   * The concrete binding implements these setters. Each value arrives boxed and may be null.
   */
  public abstract void setSelected(Boolean selected);
  public abstract void setFocused(Boolean focused);
  public abstract void setVisibleState(Boolean visibleState);
  public abstract void setExpanded(Boolean expanded);
  public abstract void setActive(Boolean active);
  public abstract void setChecked(Boolean checked);
  public abstract void setClickListener(View.OnClickListener clickListener);
  public abstract void setViewModel(StreamItem viewModel);
}
