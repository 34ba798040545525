/*
 * Binds one profile row from a ParentalControlsProfilePresenter. setVariable with id 15 stores the
 * presenter, and executeBindings copies its avatar, display name, right text and menu flag onto
 * the views. The binding is built over an array of root views rather than a single root. Nothing
 * is observed, so the row is refreshed only by setting the presenter (bit 0x1) or by invalidateAll
 * (bit 0x2).
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.bravolor.common.ui.ImageBindings;
import com.bravolor.mobile.ui.rows.presenters.ParentalControlsProfilePresenter;
import app.model2.GroupUser;
import tv.sensical.android.R;

public final class ProfileRowBinding extends ParentalProfileBinding  {

    public long mDirtyFlags = -1L;

    public ProfileRowBinding(DataBindingComponent component, View[] views) {
        // Four slots and no id map, so every view is found by its binding tag; views[0] becomes
        // the root passed to the parent.
        this(component, views, mapBindings(component, views, 4, null, null));
    }

    private ProfileRowBinding(DataBindingComponent component, View[] views, Object[] bindings) {
        // Slot order differs from parameter order: slot 3 is the secondary image, and slots 1 and
        // 2 are the subtitle and right text.
        super(component, views[0], (ImageView) bindings[0], (ImageView) bindings[3],
                (TextView) bindings[1], (TextView) bindings[2]);
        this.primaryImage.setTag(null);
        this.secondaryImage.setTag(null);
        this.subtitleText.setTag(null);
        this.rightText.setTag(null);
        // Tags each of the root views with this binding, since there is more than one root.
        setRootTag(views);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (15 == variableId) {
            this.mPresenter = (ParentalControlsProfilePresenter) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(15);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ParentalControlsProfilePresenter presenter = mPresenter;
        int rightTextPaddingEnd = 0;
        java.lang.String presenterProfileAvatarUrl = null;
        java.lang.String presenterRightText;
        float presenterIsMenuRightTextGetResourcesGetDimensionPresenterIsMenuR;
        int presenterIsMenuViewVISIBLEViewGONE;
        java.lang.String presenterProfileDisplayName;

        // 0x3 means either bit is set. A null presenter gives isMenu false, so the row uses the
        // standard_16_dp dimension, hides the secondary image with GONE, and shows null texts.
        if ((dirtyFlags & 0x3L) != 0) {
                boolean presenterIsMenu;
                GroupUser presenterProfile;
                if (presenter != null) {
                    presenterIsMenu = presenter.isMenu();
                    presenterRightText = presenter.getRightText();
                    presenterProfile = presenter.getProfile();
                } else {
                    presenterProfile = null;
                    presenterRightText = null;
                    presenterIsMenu = false;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(presenterIsMenu) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }

                // getDimension returns a pixel size for the current display. Menu rows take
                // standard_6_dp and other rows standard_16_dp as the right text's end padding.
                presenterIsMenuRightTextGetResourcesGetDimensionPresenterIsMenuR = this.rightText.getResources()
                        .getDimension(presenterIsMenu ? R.dimen.standard_6_dp : R.dimen.standard_16_dp);
                presenterIsMenuViewVISIBLEViewGONE = presenterIsMenu ? View.VISIBLE : View.GONE;

                if (presenterProfile != null) {
                    presenterProfileDisplayName = presenterProfile.getDisplayName();
                    // The avatar URL keeps its initial null when there is no profile, so loadImage
                    // receives null.
                    presenterProfileAvatarUrl = presenterProfile.getAvatarUrl();
                } else {
                    presenterProfileDisplayName = null;
                }
        } else {
            presenterProfileDisplayName = null;
            presenterRightText = null;
            presenterIsMenuViewVISIBLEViewGONE = 0;
            presenterIsMenuRightTextGetResourcesGetDimensionPresenterIsMenuR = 0.0F;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindings.loadImage(this.primaryImage, presenterProfileAvatarUrl);
            this.secondaryImage.setVisibility(presenterIsMenuViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.subtitleText, presenterProfileDisplayName);
            // round to whole pixels, but keep at least one pixel for any non-zero dimension
            int roundedPadding = (int) (0.5F + presenterIsMenuRightTextGetResourcesGetDimensionPresenterIsMenuR);
            if (roundedPadding != 0) {
                rightTextPaddingEnd = roundedPadding;
            } else if (presenterIsMenuRightTextGetResourcesGetDimensionPresenterIsMenuR != 0.0F) {
                rightTextPaddingEnd = presenterIsMenuRightTextGetResourcesGetDimensionPresenterIsMenuR > 0.0F ? 1 : -1;
            }
            // Only the end padding is replaced; start, top and bottom are read back from the view
            // so they keep their current values. The relative form puts the end padding on the
            // right in left-to-right layouts.
            this.rightText.setPaddingRelative(this.rightText.getPaddingStart(), this.rightText.getPaddingTop(),
                    rightTextPaddingEnd, this.rightText.getPaddingBottom());
            TextViewBindingAdapter.setText(this.rightText, presenterRightText);
        }
    }
}
