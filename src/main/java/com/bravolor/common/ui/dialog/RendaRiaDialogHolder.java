package com.bravolor.common.ui.dialog;

import com.bravolor.mobile.layout.rendaria.RendaRiaConfirmAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Pairs the confirm callback with the dialog that shows the who-is-watching prompt.
 */
public final class RendaRiaDialogHolder {
    public final Function0<Unit> onConfirm;
    public final TimeUpDialog handler;

    /**
     * RendaRiaConfirmAction must be a Function0 of Unit for the onConfirm assignment to
     * compile.
     */
    public RendaRiaDialogHolder(RendaRiaConfirmAction onConfirm, TimeUpDialog handler) {
        this.onConfirm = onConfirm;
        this.handler = handler;
    }
}
