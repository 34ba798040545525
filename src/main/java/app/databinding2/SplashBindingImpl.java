/*
 * Wires the splash layout's two Lottie animation views into a LottieBinding without binding any
 * data. The constructor maps the views by id, tags the root with the binding and marks it dirty,
 * and executeBindings only clears the dirty mask. setVariable returns true only for id 17.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.bravolor.mobile.layout.splash.SplashScreenViewModel;

import tv.sensical.android.R;

public final class SplashBindingImpl extends LottieBinding {

    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1;   // Bit mask of bindings that still have to be executed.
    
    static {
        viewIdMap = new SparseIntArray();
        // Both animations are found by id, lottieView into slot 1 and loadingView into slot 2, so
        // three slots are needed counting the root at 0.
        viewIdMap.put(R.id.lottieView, 1);
        viewIdMap.put(R.id.loadingView, 2);
    }

    public SplashBindingImpl(androidx.databinding.DataBindingComponent __bindingComponent, View root) {
        
        this(__bindingComponent, root, mapBindings(__bindingComponent, root, 3, null, viewIdMap));
    }

    private SplashBindingImpl(androidx.databinding.DataBindingComponent __bindingComponent, View root, Object[] bindings) {
        // The base receives slot 2 (loadingView) first and slot 1 (lottieView) second.
        super(__bindingComponent, root, (LottieAnimationView) bindings[2], (LottieAnimationView) bindings[1]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets it be looked up from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();

    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With no expressions there is nothing to apply; clearing the mask makes
            // hasPendingBindings report false afterwards.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) { this.dirtyFlags = 2; }
        requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int index) { return false; }

    @Override
    public final boolean setVariable(int variableId, Object value) {

        boolean isVariableSet = false;
        
        if (17 == variableId) {
            SplashScreenViewModel viewModel = (SplashScreenViewModel) value;
            isVariableSet = true;
        }
        
        return isVariableSet;

    }
    
}
