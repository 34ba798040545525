/*
 * Declares the player control panel binding. It holds final references to twenty views and two
 * nested bindings, plus eight variables set through abstract setters. A concrete subclass
 * implements the setters and decides how each variable reaches the views. This class only stores
 * what its constructor receives, by position.
 */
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

public abstract class ControlPanelBinding extends ViewDataBinding {

  /**
   * The state variables are boxed Booleans, so each can be null as well as true or false.
   */
  public Boolean isSelected;
  public View.OnClickListener clickListener;
  public StreamItem viewModel;
  public Boolean isFocused;
  public Boolean isVisibleState;
  public Boolean isExpanded;
  public Boolean isActive;
  public Boolean isChecked;
  public final ImageButton btnBack;
  public final ImageView btnBlock;
  public final LottieImageButton btnCC;
  public final LottieImageButton btnLike;
  public final Button btnSeeAllEpisodes;
  public final MotionLayout layoutMotion;
  public final ImageButton ibBackward;
  public final ImageButton ibForward;
  public final ImageButton ibPlayPause;
  public final ImageView ivLive;
  public final ConstraintLayout playerBottomLayout;
  public final LinearLayout playerToolbarLayout;
  /**
   * These two fields hold other binding objects rather than views; their views are reached through
   * them.
   */
  public final TabsListBinding playerTabs;
  public final SwitchRowBinding switchRow;
  public final TextView tvAdCount;
  public final TextView tvAdTimer;
  public final TextView tvLive;
  public final TextView tvShowTime;
  public final TextView tvSubtitle;
  public final TextView tvTitle;
  public final View vOverlayPlayer;
  public final View viewTopShadow;

  /**
   * Views are assigned strictly by position. For example, the fourth ImageButton becomes
   * ibPlayPause and the sixth TextView becomes tvTitle, so reordering arguments silently swaps
   * views.
   */
  public ControlPanelBinding(Object bindingComponent, View root, ImageButton firstImageButton,
      ImageView firstImageView, LottieImageButton firstLottieButton,
      LottieImageButton secondLottieButton, Button button, MotionLayout motionLayout,
      ImageButton secondImageButton, ImageButton thirdImageButton, ImageButton fourthImageButton,
      ImageView secondImageView, ConstraintLayout constraintLayout, LinearLayout linearLayout,
      TabsListBinding tabsList, SwitchRowBinding section, TextView firstTextView,
      TextView secondTextView, TextView thirdTextView, TextView fourthTextView,
      TextView fifthTextView, TextView sixthTextView, View firstView, View secondView) {
    // Reserves two local observable-field slots for the concrete binding.
    super(bindingComponent, root, 2);
    this.btnBack = firstImageButton;
    this.btnBlock = firstImageView;
    this.btnCC = firstLottieButton;
    this.btnLike = secondLottieButton;
    this.btnSeeAllEpisodes = button;
    this.layoutMotion = motionLayout;
    this.ibBackward = secondImageButton;
    this.ibForward = thirdImageButton;
    this.ibPlayPause = fourthImageButton;
    this.ivLive = secondImageView;
    this.playerBottomLayout = constraintLayout;
    this.playerToolbarLayout = linearLayout;
    this.playerTabs = tabsList;
    this.switchRow = section;
    this.tvAdCount = firstTextView;
    this.tvAdTimer = secondTextView;
    this.tvLive = thirdTextView;
    this.tvShowTime = fourthTextView;
    this.tvSubtitle = fifthTextView;
    this.tvTitle = sixthTextView;
    this.vOverlayPlayer = firstView;
    this.viewTopShadow = secondView;
  }

  /**
   * The base never writes the variable fields itself, so they stay null until a subclass setter
   * runs.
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
