// Stands in for the GMS measurement flag registry (DefaultConfig; not served here): the list of declared
// flags, read only to initialise the class. Called members only.
package app.measurement;

import java.util.Collections;
import java.util.List;

public final class DefaultConfig {
    public static final List<Object> all = Collections.emptyList();
    public static final List<Object> ENTRIES = all;

    private DefaultConfig() {}
}
