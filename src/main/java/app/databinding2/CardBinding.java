/*
 * Base binding that holds a fixed card view and a settable presenter, and passes 0 to the parent
 * as its count of observable slots.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bravolor.mobile.ui.cards.presenters.CardPresenter;

public abstract class CardBinding extends ViewDataBinding {
    public final View cardView;
    public CardPresenter presenter;

    public CardBinding(Object liveDataComponent, View viewHierarchy, View cardView) {
        super((Object) liveDataComponent, viewHierarchy, 0);
        this.cardView = cardView;
    }
}
