/*
 * Pairs a no-argument confirm callback with a TimeUpDialog handler, both public final fields set
 * once at construction.
 */
package com.bravolor.common.ui.dialog;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RendaRiaDialogHolder {
    public final Function0<Unit> onConfirm;
    public final TimeUpDialog handler;

    public RendaRiaDialogHolder(Function0<Unit> onConfirm, TimeUpDialog handler) {
        this.onConfirm = onConfirm;
        this.handler = handler;
    }
}
