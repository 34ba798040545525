/*
 * Binds a media card layout to a presenter. setVariable stores the presenter and marks it dirty,
 * and the next executeBindings pass reads the presenter's size, overlay height, media entity and
 * age color scheme, then pushes them into the card's views. The constructor maps nine views, hands
 * six to the superclass, clears their binding tags and schedules a first full bind. The dirtyFlags
 * word, guarded by synchronized blocks, is the state shared between the setters and the binding
 * pass: bit 0x1 marks a new presenter and bit 0x2 a full invalidation.
 */
package app.databinding2;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.config.AppConfig;
import com.bravolor.common.ui.ImageBindings;
import com.bravolor.mobile.ui.cards.presenters.MediaCardPresenter;
import com.bravolor.sensical.domain.media.models.MediaEntity;
import tv.sensical.android.R;

public final class MediaCardBinding4 extends MediaCardBinding3 {

  /**
   * Maps view ids to slots in the nine-entry bindings array. Slots 6 to 8 are found by id, while
   * slots 0 to 5 come from the tagged views whose tags the constructor clears.
   */
  public static final SparseIntArray VIEW_IDS;

  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.vCardProgress, 6);
    VIEW_IDS.put(R.id.overlayView, 7);
    VIEW_IDS.put(R.id.btnAllowVideo, 8);
  }

  /**
   * Starts with every bit set, so the binding counts as pending even before invalidateAll narrows
   * the word to 0x2.
   */
  public long dirtyFlags = -1L;

  public MediaCardBinding4(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {

    this(bindingComponent, root, ViewDataBinding
        .mapBindings(bindingComponent, root, 9, null, VIEW_IDS));
  }

  private MediaCardBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (ConstraintLayout) bindings[1], (ImageView) bindings[2], (LinearLayout) bindings[0],
        (TextView) bindings[5], (TextView) bindings[4], ((android.view.View) bindings[3]));
    // views this card does not bind are only type-checked
    AppCompatButton allowVideoButton = (AppCompatButton) bindings[8];
    ConstraintLayout rootLayoutView = (ConstraintLayout) bindings[1];
    ImageView posterImageView = (ImageView) bindings[2];
    LinearLayout infoLayoutView = (LinearLayout) bindings[0];
    View overlayView = (View) bindings[7];
    TextView titleTextView = (TextView) bindings[5];
    TextView subtitleTextView = (TextView) bindings[4];
    View cardProgressView = (View) bindings[6];

    // Clearing the binding tags after mapping removes the markers that were only needed to find
    // these views.
    rootLayout.setTag(null);

    posterImage.setTag(null);

    infoLayout.setTag(null);

    titleText.setTag(null);

    subtitleText.setTag(null);

    divider.setTag(null);

    // Storing this binding under the dataBinding tag lets it be looked up again from the root
    // view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    // The flags are copied and cleared under the lock. A setVariable arriving during this pass
    // then sets fresh bits and schedules another pass, so its change is not lost.
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    java.lang.String mediaEntitySubtitle = null;
    java.lang.String mediaEntityImagePath = null;
    int mediaEntityColorSchemeToolbarPrimary = 0;
    java.lang.String mediaEntityTitle = null;
    MediaCardPresenter mediaPresenter = mMediaPresenter;
    boolean mediaPresenterIsBlocked = false;
    MediaEntity mediaPresenterMediaEntity = null;
    int mediaPresenterWidth = 0;
    int mediaPresenterDivider = 0;
    int mediaPresenterHeight = 0;
    AppConfig.AgeGroupConfig.AgeConfig mediaPresenterAgeConfig = null;
    AppConfig.AgeGroupConfig.AgeConfig.ColorScheme mediaPresenterAgeConfigColorScheme = null;

    // Mask 0x3 covers both a new presenter (0x1) and invalidateAll (0x2). For example, flags 0x1
    // after setVariable give 0x1 & 0x3 = 1, so every value is read again.
    if ((dirtyFlags & 0x3L) != 0) {

      // With a null presenter every local keeps its default: null texts and image path, zero
      // width, height and overlay height, and color 0.
      if (mediaPresenter != null) {
        // read mediaPresenter divider
        mediaPresenterDivider = mediaPresenter.getTitleOverlayHeight(divider);
        // read mediaPresenter width
        mediaPresenterWidth = mediaPresenter.getWidth();
        // read mediaPresenter height
        mediaPresenterHeight = mediaPresenter.getHeight();
        // read mediaPresenter mediaEntity
        mediaPresenterMediaEntity = mediaPresenter.getMediaEntity();
        // read mediaPresenter ageConfig
        mediaPresenterAgeConfig = mediaPresenter.getAgeConfig();
        // read mediaPresenter isBlocked
        mediaPresenterIsBlocked = mediaPresenter.isBlocked();
      }


      if (mediaPresenterMediaEntity != null) {
        // read mediaPresenter.mediaEntity.subtitle
        mediaEntitySubtitle = mediaPresenterMediaEntity.getSubtitle();
        // read mediaPresenter.mediaEntity.imagePath
        mediaEntityImagePath = mediaPresenterMediaEntity.getImagePath();
        // read mediaPresenter.mediaEntity.title
        mediaEntityTitle = mediaPresenterMediaEntity.getTitle();
      }
      if (mediaPresenterAgeConfig != null) {
        // read mediaPresenter.ageConfig.colorScheme
        mediaPresenterAgeConfigColorScheme = mediaPresenterAgeConfig.getColorScheme();
      }


      // The color stays 0 when the age config or its color scheme is null. new ColorDrawable(0) is
      // fully transparent, so the poster then gets no visible background.
      if (mediaPresenterAgeConfigColorScheme != null) {
        // read mediaPresenter.ageConfig.colorScheme.toolbarPrimary
        mediaEntityColorSchemeToolbarPrimary = mediaPresenterAgeConfigColorScheme.getToolbarPrimary();
      }
    }
    // All view setters run together under the same mask, so one changed input rewrites every view
    // on the card.
    if ((dirtyFlags & 0x3L) != 0) {

      rootLayout.setClickable(mediaPresenterIsBlocked);
      ImageBindings
          .loadCroppedImage(this.posterImage, mediaEntityImagePath);
      ImageBindings.setViewWidth(mediaPresenterWidth, this.posterImage);
      ImageBindings.setViewHeight(mediaPresenterHeight, this.posterImage);
      this.posterImage.setBackground(new ColorDrawable(mediaEntityColorSchemeToolbarPrimary));
      TextViewBindingAdapter.setText(this.titleText, mediaEntitySubtitle);
      TextViewBindingAdapter.setText(this.subtitleText, mediaEntityTitle);
      ImageBindings.setViewHeight(mediaPresenterDivider, this.divider);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      // Any remaining bit, including the initial -1, counts as pending.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Assignment drops any other bit. 0x2 still falls inside the 0x3 mask, so the next pass
      // rebinds everything.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change ever marks this binding dirty.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only variable id 15 is accepted. Any other id leaves the state untouched and returns false.
    if (15 == variableId) {
      this.mMediaPresenter = (MediaCardPresenter) variable;
      synchronized (this) {
        // Bit 0x1 alone satisfies the 0x3 check in executeBindings, and requestRebind schedules
        // that pass.
        dirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(15);
      requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
}
