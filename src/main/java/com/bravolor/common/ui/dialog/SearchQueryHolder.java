/*
 * Holds one callback that takes a search query String, stored once as a public final field.
 */
package com.bravolor.common.ui.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SearchQueryHolder {
    public final Function1<String, Unit> onQueryChanged;

    public SearchQueryHolder(Function1<String, Unit> onQueryChanged) {
        this.onQueryChanged = onQueryChanged;
    }
}
