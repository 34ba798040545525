/*
 * Base binding for a toolbar with tabs. It keeps a ContentDetailsViewModel slot and eight views
 * taken by position, and reserves three observable-field slots for a subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bravolor.mobile.layout.content.ContentDetailsViewModel;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

public abstract class ToolbarTabsBinding extends ViewDataBinding {

  public ContentDetailsViewModel viewModel;
  public final ImageView imageLeft;
  public final ImageView imageRight;
  public final RelativeLayout layoutRelative;
  public final TabLayout tabLayout;
  public final TextView textTitle;
  public final MaterialToolbar toolbar;
  public final FrameLayout layoutFrame;
  public final View viewDivider;

  /**
   * Mapping is positional. For example, the RelativeLayout becomes layoutRelative and the plain
   * View becomes viewDivider, so arguments must keep this order.
   */
  public ToolbarTabsBinding(Object bindingComponent, View root, ImageView firstImageView,
      ImageView secondImageView, RelativeLayout relativeLayout, TabLayout tabLayout,
      TextView textView, MaterialToolbar toolbar, FrameLayout frameLayout, View plainView) {
    // 3 is the count of local observable-field slots the base binding allocates.
    super(bindingComponent, root, 3);
    this.imageLeft = firstImageView;
    this.imageRight = secondImageView;
    this.layoutRelative = relativeLayout;
    this.tabLayout = tabLayout;
    this.textTitle = textView;
    this.toolbar = toolbar;
    this.layoutFrame = frameLayout;
    this.viewDivider = plainView;
  }
}
