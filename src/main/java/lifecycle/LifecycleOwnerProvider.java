package lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import coil.request.GlobalLifecycle;

public final class LifecycleOwnerProvider implements LifecycleOwner {

    @Override
    public final Lifecycle getLifecycle() {
        // Returns Coil's static GlobalLifecycle; this class holds no state of its own.
        return GlobalLifecycle.INSTANCE;
    }
}
