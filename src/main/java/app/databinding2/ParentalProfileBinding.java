/*
 * Abstract holder of a profile row's two images and two texts plus a
 * ParentalControlsProfilePresenter field. ProfileRowBinding extends it, stores the presenter
 * through setVariable and applies it in executeBindings.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bravolor.mobile.ui.rows.presenters.ParentalControlsProfilePresenter;

public abstract class ParentalProfileBinding extends ViewDataBinding {

    public final ImageView primaryImage;

    public final ImageView secondaryImage;

    public final TextView subtitleText;

    public final TextView rightText;

    public ParentalControlsProfilePresenter mPresenter;

    public ParentalProfileBinding(Object _bindingComponent, View _root,
            ImageView primaryImage, ImageView secondaryImage, TextView subtitleText,
            TextView rightText) {
        // A local field count of 0 reserves no observable slots.
        super(_bindingComponent, _root, 0);
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
        this.subtitleText = subtitleText;
        this.rightText = rightText;
    }
}
