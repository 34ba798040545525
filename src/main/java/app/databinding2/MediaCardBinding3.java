/*
 * Abstract holder of a media card's views and a MediaCardPresenter field; the constructor stores
 * the views a subclass passes in.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bravolor.mobile.ui.cards.presenters.MediaCardPresenter;

public abstract class MediaCardBinding3 extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final ImageView posterImage;

    public final LinearLayout infoLayout;

    public final TextView titleText;

    public final TextView subtitleText;

    public final View divider;

    public MediaCardPresenter mMediaPresenter;

    public MediaCardBinding3(Object _bindingComponent, View _root,
            ConstraintLayout rootLayout, ImageView posterImage, LinearLayout infoLayout,
            TextView titleText, TextView subtitleText, View divider) {
        // A local field count of 0 reserves no slots, so a subclass has none for registering
        // LiveData or observables through this binding.
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.posterImage = posterImage;
        this.infoLayout = infoLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
    }
}
