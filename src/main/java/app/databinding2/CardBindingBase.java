/*
 * Base for a card binding that exposes one ImageView, cardImage, and a public presenter field that
 * a subclass sets in setVariable and reads while binding; it tracks no observable fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.bravolor.mobile.ui.cards.presenters.LearningMediaCardPresenter;

public abstract class CardBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView cardImage;
    public LearningMediaCardPresenter mPresenter;

    public CardBindingBase(Object _bindingComponent, View _root, ImageView cardImage) {
        super(_bindingComponent, _root, 0);
        this.cardImage = cardImage;
    }

}
