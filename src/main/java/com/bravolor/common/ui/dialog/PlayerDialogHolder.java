/*
 * Pairs a no-argument confirm callback with a TimesUpKeypadDialog handler. Both are public final
 * fields, fixed when the holder is built.
 */
package com.bravolor.common.ui.dialog;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlayerDialogHolder {
    public final Function0<Unit> onConfirm;
    public final TimesUpKeypadDialog handler;

    public PlayerDialogHolder(Function0<Unit> onConfirm, TimesUpKeypadDialog handler) {
        this.onConfirm = onConfirm;
        this.handler = handler;
    }
}
