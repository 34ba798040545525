// Stands in for the GMS measurement flag registry (obfuscated xa.c0_2; not served here): the list of
// declared flags, read only to initialise the class. Called members only.
package xa;

import java.util.Collections;
import java.util.List;

public final class c0_2 {
    public static final List<Object> a = Collections.emptyList();

    private c0_2() {}
}
