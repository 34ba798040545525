package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * DataBinding for single view layouts with one main content view.
 */
public abstract class SingleViewBinding extends ViewDataBinding {

    public Object viewModel;

    /**
     * The primary content view of the layout.
     */
    public final View contentView;

    public SingleViewBinding(Object _bindingComponent, View _root, View contentView) {
        // 0 means no observable slots. The data field is never observed, so changing it does not
        // trigger a rebind.
        super(_bindingComponent, _root, 0);
        this.contentView = contentView;
    }
}
