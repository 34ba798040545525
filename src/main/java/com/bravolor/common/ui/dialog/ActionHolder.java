/*
 * Wraps a no-argument callback in a public final field, set once at construction.
 */
package com.bravolor.common.ui.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionHolder {
    public final Function0<Unit> onAction;

    public ActionHolder(Function0<Unit> onAction) {
        this.onAction = onAction;
    }
}
