/*
 * Binds a web page screen whose binding carries no data. The constructor maps the root layout and
 * the web view, clears the root's tag, registers itself on the root view and schedules a pass that
 * only clears the dirty flags. setVariable accepts variable id 17 as a type check, but stores
 * nothing and requests no rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.MessageBaseBinding;
import com.bravolor.mobile.layout.webpage.WebViewModel;
import tv.sensical.android.R;

public final class WebPageBinding extends MessageBaseBinding  {

    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        // The web view sits in slot 1 of a two-entry bindings array, and the superclass receives
        // only the root.
        VIEW_IDS.put(R.id.webView, 1);
    }

    public long dirtyFlags = -1L;

    public WebPageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
    }

    private WebPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // the web view is only type-checked here
        WebView webView = (WebView) bindings[1];

        ((ConstraintLayout) bindings[0]).setTag(null);

        // Storing this binding under the dataBinding tag lets it be looked up again from the root
        // view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 replaces the initial -1, so hasPendingBindings stays true until the next
                // pass clears it.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (17 == variableId) {
            // the model is only type-checked; nothing in this layout binds to it
            WebViewModel model = (WebViewModel) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
