package com.bravolor.mobile.layout.navhost;

import com.bravolor.common.ui.dialog.BlockMessageDialog;
import tv.sensical.android.R;

public final class HomeNavigationListener implements BlockMessageDialog.DismissListener {
    public final BlockMessageDialog dialog;
    public final NavHostFragment fragment;

    @Override
    public void onDismissed() {
        // dismiss() is called on the dialog before navigating to the home destination, with no arguments
        // or options.
        this.dialog.dismiss();
        this.fragment.getNavController().navigate(R.id.action_mainFragment_to_homefragment, null, null);
    }

    public HomeNavigationListener(BlockMessageDialog dialog, NavHostFragment fragment) {
        this.dialog = dialog;
        this.fragment = fragment;
    }
}
