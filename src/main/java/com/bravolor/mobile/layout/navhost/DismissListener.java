/*
 * Age-group dialog callback: onAction only dismisses the AgeGroupDialog2 given to the constructor,
 * with no other effect.
 */
package com.bravolor.mobile.layout.navhost;

import com.bravolor.common.ui.dialog.AgeGroupDialog2;

public final class DismissListener implements AgeGroupDialog2.AgeGroupCallback {
    public final AgeGroupDialog2 dialog;

    @Override
    public void onAction() {
        this.dialog.dismiss();
    }

    public DismissListener(AgeGroupDialog2 dialog) {
        this.dialog = dialog;
    }
}
