/*
 * Keeps one view reference and a nullable MediaCardPresenter for a media card layout, and
 * registers no observable fields with ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bravolor.mobile.ui.cards.presenters.MediaCardPresenter;

public abstract class MediaCardBinding5 extends ViewDataBinding {

    @NonNull
    public final View rootView;

    @Nullable
    public MediaCardPresenter presenter;

    /**
     * rootView is stored apart from the root handed to the superclass.
     */
    public MediaCardBinding5(Object bindingComponent, View root, View rootView) {
        super(bindingComponent, root, 0);
        this.rootView = rootView;
    }

}
