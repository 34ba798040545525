package lifecycle;

import androidx.lifecycle.o_2;
import androidx.lifecycle.v_2;

public final class LifecycleOwnerProvider implements v_2 {

    @Override
    public final o_2 a() {
        // Returns the static LifecycleStates.lifecycle; this class holds no state of its own.
        return LifecycleStates.lifecycle;
    }
}
