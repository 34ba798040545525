/*
 * Abstract base for a kids-profile card binding. It holds the three image views and the title view
 * passed in, plus two public variable slots: a KidsProfilePresenter and a RendaRiaAdapterConfig.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.rendaria.RendaRiaAdapterConfig;
import com.bravolor.mobile.ui.cards.presenters.KidsProfilePresenter;

public abstract class KidsProfileBinding extends ViewDataBinding
{
    public final ImageView primaryImage;
    public KidsProfilePresenter mKidsProfilePresenter;
    public final ImageView secondaryImage;
    public RendaRiaAdapterConfig mCardViewModel;
    public final ImageView tertiaryImage;
    public final TextView titleText;

    public KidsProfileBinding(final Object o, final View view, final ImageView primaryImage, final ImageView secondaryImage, final ImageView tertiaryImage, final TextView titleText) {
        // The 1 asks ViewDataBinding to reserve one observed-field slot.
        super(o, view, 1);
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
        this.tertiaryImage = tertiaryImage;
        this.titleText = titleText;
    }
}
