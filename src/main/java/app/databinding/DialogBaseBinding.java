/*
 * Abstract base that holds two or three views of a dialog layout. One constructor takes an image
 * view and a text view. The other takes a button, a scroll view and an AppCompat text view. Both
 * pass zero observable fields to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class DialogBaseBinding extends ViewDataBinding  {
    public final View primaryView;
    public final View secondaryView;
    /**
     * Only the three-view constructor assigns this, so it stays null after the two-view one.
     */
    public Object extraView;

    public DialogBaseBinding(Object _bindingComponent, View _root, ImageView primaryView, TextView secondaryView) {
        super(_bindingComponent, _root, 0);
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
    }

    public DialogBaseBinding(Object _bindingComponent, View _root, AppCompatButton primaryView, ScrollView secondaryView , AppCompatTextView extraView) {
        super(_bindingComponent, _root, 0);
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.extraView = extraView;
    }

}
