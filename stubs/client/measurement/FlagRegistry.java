// Stands in for the GMS measurement flag registry (FlagRegistry; not served here): the list of declared
// flags, read only to initialise the class. Called members only.
package measurement;

import java.util.Collections;
import java.util.List;

public final class FlagRegistry {
    public static final List<Object> flags = Collections.emptyList();

    private FlagRegistry() {}
}
