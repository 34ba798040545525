/*
 * Holds a callback for submitted text, accepting any callback whose parameter is String or a
 * supertype of it.
 */
package com.bravolor.common.ui.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextInputHolder {
    public final Function1<String, Unit> onTextSubmitted;

    public TextInputHolder(Function1<? super String, Unit> onTextSubmitted) {
        // This cast is unchecked, but it holds: a callback that accepts a supertype of String also
        // accepts every String.
        this.onTextSubmitted = (Function1<String, Unit>) onTextSubmitted;
    }
}
