/*
 * Holds one callback that takes a String and returns Unit. The constructor takes an
 * AccountInfoChangeAction and stores it, so that action type must be usable as that string
 * callback.
 */
package com.bravolor.common.ui.dialog;

import com.bravolor.mobile.layout.parentalzone.accountinfo.AccountInfoChangeAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AccountInfoHolder {
    public final Function1<String, Unit> onAccountInfoChanged;

    public AccountInfoHolder(AccountInfoChangeAction onAccountInfoChanged) {
        this.onAccountInfoChanged = onAccountInfoChanged;
    }
}
