/*
 * Abstract holder for an action button, a status text and a LiveViewModel field. It passes the
 * views to ViewDataBinding with one observable slot for a subclass to use.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bravolor.mobile.layout.live.LiveViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class LiveActionBinding extends ViewDataBinding {

    public final MaterialButton actionButton;

    public final TextView statusText;

    public LiveViewModel liveModel;

    public LiveActionBinding(Object _bindingComponent, View _root,
            MaterialButton actionButton, TextView statusText) {
        super(_bindingComponent, _root, 1);
        this.actionButton = actionButton;
        this.statusText = statusText;
    }
}
